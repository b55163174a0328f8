/*
 * Holds a set of configuration values: ten ints, one string and a list of strings. Each is exposed
 * through a plain getter and setter with no validation or derived logic. Field and accessor names
 * keep their snake_case spelling, so anything that maps data onto these members by name has to use
 * the same spellings.
 */
package com.xq.qyad.bean.config;

import java.util.List;

public class MBaseConfig {
    /**
     * Every int field reads 0 until its setter runs, and the class cannot tell an unset value from
     * a real 0.
     */
    private int ad_error_jg_time;
    private int is_flhb;
    private int tixian_video_type;
    private int is_black;
    private int is_txq;
    private int double_limit_num;
    private int today_all_video;
    private int today_double_num;
    private int insert_screen;
    private int today_video;

    /**
     * Null until setWxkf is called.
     */
    private String wxkf;
    private List<String> sen_ad_number;

    public int getAd_error_jg_time() {
        return ad_error_jg_time;
    }
    public int getDouble_limit_num() {
        return double_limit_num;
    }
    public int getInsert_screen() {
        return insert_screen;
    }
    public int getIs_black() {
        return is_black;
    }
    public int getIs_flhb() {
        return is_flhb;
    }
    public int getIs_txq() {
        return is_txq;
    }
    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this object's
     * state.
     */
    public List<String> getSen_ad_number() {
        return sen_ad_number;
    }
    public int getTixian_video_type() {
        return tixian_video_type;
    }
    public int getToday_all_video() {
        return today_all_video;
    }
    public int getToday_double_num() {
        return today_double_num;
    }
    public int getToday_video() {
        return today_video;
    }
    public String getWxkf() {
        return wxkf;
    }


    public void setAd_error_jg_time(int ad_error_jg_time) {
        this.ad_error_jg_time = ad_error_jg_time;
    }
    public void setDouble_limit_num(int double_limit_num) {
        this.double_limit_num = double_limit_num;
    }
    public void setInsert_screen(int insert_screen) {
        this.insert_screen = insert_screen;
    }
    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }
    public void setIs_flhb(int is_flhb) {
        this.is_flhb = is_flhb;
    }
    public void setIs_txq(int is_txq) {
        this.is_txq = is_txq;
    }
    /**
     * Stores the caller's list reference, so later changes made by the caller show up here. Null
     * is accepted.
     */
    public void setSen_ad_number(List<String> sen_ad_number) {
        this.sen_ad_number = sen_ad_number;
    }
    public void setTixian_video_type(int tixian_video_type) {
        this.tixian_video_type = tixian_video_type;
    }
    public void setToday_all_video(int today_all_video) {
        this.today_all_video = today_all_video;
    }
    public void setToday_double_num(int today_double_num) {
        this.today_double_num = today_double_num;
    }
    public void setToday_video(int today_video) {
        this.today_video = today_video;
    }
    public void setWxkf(String wxkf) {
        this.wxkf = wxkf;
    }
}
