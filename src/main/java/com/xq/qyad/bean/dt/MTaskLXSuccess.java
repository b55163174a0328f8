package com.xq.qyad.bean.dt;

/**
 * Reward of the app-open task: coins and tickets, as MTaskSuccess.
 */
public class MTaskLXSuccess extends MTaskSuccess {
}
