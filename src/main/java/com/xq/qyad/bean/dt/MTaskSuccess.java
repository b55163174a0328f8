package com.xq.qyad.bean.dt;

/**
 * Reward of a finished task, a sign-in or a voice red packet: coins and tickets.
 */
public class MTaskSuccess {
    /**
     * Either field reads as 0 when the reply leaves it out.
     */
    private long amount;
    private long txq_num;

    public long getAmount() {
        return amount;
    }
    public long getTxq_num() {
        return txq_num;
    }
}
