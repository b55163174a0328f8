package com.xq.qyad.bean.task;

/**
 * The daily report: the request's device fields are all it carries.
 */
public class CReportDaily {
}
