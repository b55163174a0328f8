package com.xq.qyad.bean.home;

import java.util.List;

/**
 * One page of the user's records (cash-out, coin or ticket, as CRecordBean asked).
 */
public class MRecordList {
    /**
     * null when the reply has no list, not an empty list.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One record: what it was, the amount as the server writes it, and when.
     */
    public static class Item {
        private String title;
        private String amount;
        private String time;

        public String getTitle() {
            return title;
        }
        public String getAmount() {
            return amount;
        }
        public String getTime() {
            // Time is text too and is not parsed here.
            return time;
        }
    }
}
