/*
 * Holds one task row as plain fields read through getters. Only task_status, sy_time and vtimes
 * have setters, so those three can change in place on an existing object. Every other field keeps
 * whatever value it held when the object was filled, because nothing in the class assigns them.
 */
package com.xq.qyad.bean.task;

/**
 * One daily task row. task_status 4 is done, 3 ready to claim; sy_time is the cool-down in
 * seconds; vtimes of times is the progress; scene decides what a tap opens.
 */
public class MTaskItem {
    private long id;
    private int scene;
    private int task_status;
    private int sy_time;
    private String title;
    private String desc;
    private int times;
    private int vtimes;
    private int jg_time;
    private int show_style;
    private String show_amount;
    private String show_txq_num;
    private int high_icon;
    private String logid;
    private String packagename;
    /**
     * The long amount and txq_num sit beside the String show_amount and show_txq_num as separate
     * fields, and nothing here keeps a number and its text in step.
     */
    private long amount;
    private long txq_num;

    public long getId() {
        return id;
    }
    public int getScene() {
        return scene;
    }
    public int getTask_status() {
        return task_status;
    }
    public int getSy_time() {
        return sy_time;
    }
    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
    public int getTimes() {
        return times;
    }
    public int getVtimes() {
        return vtimes;
    }
    public int getJg_time() {
        return jg_time;
    }
    public int getShow_style() {
        return show_style;
    }
    public String getShow_amount() {
        return show_amount;
    }
    public String getShow_txq_num() {
        return show_txq_num;
    }
    public int getHigh_icon() {
        return high_icon;
    }
    public String getLogid() {
        return logid;
    }
    public String getPackagename() {
        return packagename;
    }
    public long getAmount() {
        return amount;
    }
    public long getTxq_num() {
        return txq_num;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }
    /**
     * Stored as given, with no range check, so a negative cool-down is kept.
     */
    public void setSy_time(int sy_time) {
        this.sy_time = sy_time;
    }
    /**
     * No bound check: vtimes can be set above times or below zero.
     */
    public void setVtimes(int vtimes) {
        this.vtimes = vtimes;
    }
}
