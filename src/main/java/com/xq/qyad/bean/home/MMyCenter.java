package com.xq.qyad.bean.home;

/**
 * User center: balances as text (SdkManager parses them), tickets as a number, and the Mine tab's
 * name, invite code and login state (is_login 1 is signed in).
 */
public class MMyCenter {
    /**
     * Text as the server writes it, parsed by SdkManager; a missing one is null.
     */
    private String todaycoin;
    private String credits;
    private String welfare;
    private long txq_num;
    private String nickname;
    private String invite_code;
    /**
     * A missing value reads as 0, which means not signed in.
     */
    private int is_login;

    public String getTodaycoin() {
        return todaycoin;
    }
    public String getCredits() {
        return credits;
    }
    public String getWelfare() {
        return welfare;
    }
    public long getTxq_num() {
        return txq_num;
    }
    public String getNickname() {
        return nickname;
    }
    public String getInvite_code() {
        return invite_code;
    }
    public int getIs_login() {
        return is_login;
    }
}
