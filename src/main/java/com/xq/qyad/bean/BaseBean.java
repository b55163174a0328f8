package com.xq.qyad.bean;

/**
 * The empty request: only the device fields that every request carries.
 */
public class BaseBean<T> {
}
