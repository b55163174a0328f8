package com.xq.qyad.bean.tx;

import java.util.List;

/**
 * The withdraw screen: balances, withdrawals allowed (txflag) and made today (today_txflag),
 * the service contact and the amount options.
 */
public class MTXData {
    /**
     * credit is a number; credit_content and welfare are text kept as received.
     */
    private long credit;
    private String credit_content;
    private String welfare;
    /**
     * Both are kept as the ints received; this class gives them no meaning beyond the class
     * comment and compares nothing.
     */
    private int txflag;
    private int today_txflag;
    private String wxkf;
    private String weixin;
    /**
     * Options keep the order received; the list may be null when absent.
     */
    private List<Cash> cash;

    public long getCredit() {
        return credit;
    }
    public String getCredit_content() {
        return credit_content;
    }
    public String getWelfare() {
        return welfare;
    }
    public int getTxflag() {
        return txflag;
    }
    public int getToday_txflag() {
        return today_txflag;
    }
    public String getWxkf() {
        return wxkf;
    }
    public String getWeixin() {
        return weixin;
    }
    public List<Cash> getCash() {
        return cash;
    }

    /**
     * One amount option: amount in coins, the money amounts as text, and the tickets it needs
     * (txq_task, null when none).
     */
    public static class Cash {
        private int cash_id;
        /**
         * amount is coins as a long; the _rmb fields are separate text and are not computed from
         * it here.
         */
        private long amount;
        private String amount_rmb;
        private String actual_rmb;
        private String welfare_rmb;
        private String content;
        private TxqTask txq_task;

        public int getCash_id() {
            return cash_id;
        }
        public long getAmount() {
            return amount;
        }
        public String getAmount_rmb() {
            return amount_rmb;
        }
        public String getActual_rmb() {
            return actual_rmb;
        }
        public String getWelfare_rmb() {
            return welfare_rmb;
        }
        public String getContent() {
            return content;
        }
        public TxqTask getTxq_task() {
            return txq_task;
        }
    }

    /**
     * The ticket target of an amount option.
     */
    public static class TxqTask {
        private String name;
        private int num;

        public String getName() {
            return name;
        }
        public int getNum() {
            return num;
        }
    }
}
