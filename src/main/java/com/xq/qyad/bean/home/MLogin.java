/*
 * Gson target for the login reply: the field names match the server's JSON keys, and values are
 * read only through the getters, since there are no setters.
 */
package com.xq.qyad.bean.home;

/**
 * The signed-in user. tag 1 is verified; is_wx_bind 1 means WeChat is bound.
 */
public class MLogin {
    private int tag;
    private int is_wx_bind;
    private String uid;
    private String nickname;
    private String avatar;
    private String invite_code;

    public int getTag() {
        return tag;
    }
    public int getIs_wx_bind() {
        return is_wx_bind;
    }
    public String getUid() {
        return uid;
    }
    public String getNickname() {
        return nickname;
    }
    public String getAvatar() {
        return avatar;
    }
    public String getInvite_code() {
        return invite_code;
    }
}
