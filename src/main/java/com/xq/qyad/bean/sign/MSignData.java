package com.xq.qyad.bean.sign;

import java.util.List;

/**
 * Sign-in state: user holds the days signed, info one entry a day of the sign row.
 */
public class MSignData {
    private User user;
    /**
     * null when the reply has no days.
     */
    private List<Info> info;

    public User getUser() {
        return user;
    }
    public List<Info> getInfo() {
        return info;
    }

    /**
     * isSignDays counts all days signed in a row; sevenSignDays the days signed of the current seven.
     */
    public static class User {
        private int isSignDays;
        private int sevenSignDays;

        public int getIsSignDays() {
            return isSignDays;
        }
        public int getSevenSignDays() {
            return sevenSignDays;
        }
    }

    /**
     * One day: type 3 is a ticket day, is_ecpm 1 an eCPM day; right_icon is the badge text (empty
     * for none) and act_min_amount the amount shown.
     */
    public static class Info {
        /**
         * Other types are plain days; a missing type reads as 0.
         */
        private int type;
        private int is_ecpm;
        /**
         * Missing from the reply, it is null rather than empty.
         */
        private String right_icon;
        /**
         * Text as the server writes it, shown without parsing.
         */
        private String act_min_amount;

        public int getType() {
            return type;
        }
        public int getIs_ecpm() {
            return is_ecpm;
        }
        public String getRight_icon() {
            return right_icon;
        }
        public String getAct_min_amount() {
            return act_min_amount;
        }
    }
}
