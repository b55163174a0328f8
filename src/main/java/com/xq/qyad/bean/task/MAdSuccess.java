package com.xq.qyad.bean.task;

/**
 * Reward of a watched ad: coins and tickets.
 */
public class MAdSuccess {
    private long amount;
    private long txq_num;

    public long getAmount() {
        return amount;
    }
    public long getTxq_num() {
        return txq_num;
    }
}
