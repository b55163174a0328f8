package com.xq.qyad.bean.dt;

/**
 * Progress report of a timed feed task: num is the count reached so far.
 */
public class CTaskVideoTime {
    /**
     * The names are the JSON keys Gson writes; renaming one changes the request.
     */
    private long task_id;
    private int num;

    public CTaskVideoTime(long task_id, int num) {
        this.task_id = task_id;
        this.num = num;
    }
}
