/*
 * Tracks counters and limits for one task item. Values come in through setters and are advanced
 * locally by newsReaded and videoReaded. Three boolean checks compare them to decide whether
 * reading or a video is still allowed. The checks read the same fields that the increment methods
 * change, so their answers shift as progress is recorded.
 */
package com.xq.qyad.bean.dt;

public class MTaskBall {
    private int video_times;
    private int click_status;
    private int action_count;
    private int credit;
    private int cycle;
    private int cycle_read_num;
    private int ctype;
    private int read_num;
    private int video_num;//已完成视频数量

    private int cdtime;
    private int amount;
    private int txq_num;

    /**
     * Adds one to read_num with no upper bound. isCanRead turns false once read_num reaches
     * action_count; for example, with action_count 3 it is false after three calls.
     */
    public void newsReaded() {
        read_num ++;
    }
    /**
     * Adds one to video_num. With video_times 2, the second call makes isCanLookVideo false.
     */
    public void videoReaded() {
        video_num ++;
    }


    public int getVideo_times() {
        return video_times;
    }
    public int getClick_status() {
        return click_status;
    }
    public int getAction_count() {
        return action_count;
    }
    public int getCredit() {
        return credit;
    }
    public int getCycle() {
        return cycle;
    }
    public int getCycle_read_num() {
        return cycle_read_num;
    }
    public int getCtype() {
        return ctype;
    }
    public int getRead_num() {
        return read_num;
    }
    public int getVideo_num() {
        return video_num;
    }
    public int getCdtime() {
        return cdtime;
    }
    public int getAmount() {
        return amount;
    }
    public int getTxq_num() {
        return txq_num;
    }
    /**
     * The comparison is strict, so equal values mean no more videos. With both fields at their
     * default of 0 it returns false.
     */
    public boolean isCanLookVideo() {
        return video_times > video_num;
    }
    public boolean isCanRead() {
        return action_count > read_num;
    }
    /**
     * The comparison is not strict: cycle_read_num equal to cycle already returns true, and so
     * does the default state where both are 0. Nothing in this class changes cycle_read_num, so
     * only setCycle_read_num moves this result.
     */
    public boolean isCanShowVideo() {
        return cycle_read_num >= cycle;
    }

    public void setVideo_times(int video_times) {
        this.video_times = video_times;
    }
    public void setClick_status(int click_status) {
        this.click_status = click_status;
    }
    public void setAction_count(int action_count) {
        this.action_count = action_count;
    }
    public void setCredit(int credit) {
        this.credit = credit;
    }
    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
    public void setCycle_read_num(int cycle_read_num) {
        this.cycle_read_num = cycle_read_num;
    }
    public void setCtype(int ctype) {
        this.ctype = ctype;
    }
    public void setRead_num(int read_num) {
        // Overwrites the counter, so setting it lower lets isCanRead become true again.
        this.read_num = read_num;
    }
    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }
    public void setCdtime(int cdtime) {
        this.cdtime = cdtime;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }
    public void setTxq_num(int txq_num) {
        this.txq_num = txq_num;
    }
}
