package com.xq.qyad.bean.dt;

/**
 * Reward of the app-open task: coins and tickets.
 */
public class MTaskLXSuccess {
    private long amount;
    private long txq_num;

    public long getAmount() {
        return amount;
    }
    public long getTxq_num() {
        return txq_num;
    }
}
