package com.xq.qyad.bean.tx;

import java.util.ArrayList;

/**
 * Lines of recent withdrawals shown as rotating tips.
 */
public class MTXTips {
    /**
     * Returned as is, not copied, so changes made through getList() change this object; may be
     * null.
     */
    private ArrayList<MTXTipBean> list;

    public ArrayList<MTXTipBean> getList() {
        return list;
    }

    /**
     * One tip: who and what.
     */
    public static class MTXTipBean {
        private String nickname;
        private String title;

        public String getNickname() {
            return nickname;
        }
        public String getTitle() {
            return title;
        }
    }
}
