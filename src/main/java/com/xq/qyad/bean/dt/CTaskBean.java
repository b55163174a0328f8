package com.xq.qyad.bean.dt;

/**
 * Request after a task video: the task row's id and the ad's id.
 */
public class CTaskBean {
    /**
     * The field names are the wire keys Gson writes; keep them as they are.
     */
    private long task_id;
    private String ad_id;

    public CTaskBean(long task_id, String ad_id) {
        this.task_id = task_id;
        this.ad_id = ad_id;
    }
}
