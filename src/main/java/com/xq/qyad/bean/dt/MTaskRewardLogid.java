package com.xq.qyad.bean.dt;

/**
 * Whole reply of taskcenter/send_award (read without BaseResultBean): status 1 is success.
 */
public class MTaskRewardLogid {
    private int status;
    private String msg;
    /**
     * null when the reply has no data; status 1 is the success test.
     */
    private Data data;

    public int getStatus() {
        return status;
    }
    public Data getData() {
        return data;
    }

    /**
     * The reward: award coins and txq_num tickets.
     */
    public static class Data {
        /**
         * Coins are in award here, not in amount as in MTaskSuccess.
         */
        private long award;
        private long txq_num;

        public long getAward() {
            return award;
        }
        public long getTxq_num() {
            return txq_num;
        }
    }
}
