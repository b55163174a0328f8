package com.xq.qyad.bean.task;

import com.xq.qyad.bean.dt.MTaskSuccess;

/**
 * Reward of a watched ad: coins and tickets, as MTaskSuccess.
 */
public class MAdSuccess extends MTaskSuccess {
}
