package com.xq.qyad.bean.dt;

/**
 * Request to finish a task row (id, status) or to claim a quiz reward (task_id, logid, ecpm).
 * Fields the used constructor does not set stay 0 or null.
 */
public class CTaskRewardLogid {
    /**
     * Gson writes unset numbers as 0 too; only a null ecpm is left out.
     */
    private long id;
    private int status;
    private long task_id;
    private long logid;
    private String ecpm;

    public CTaskRewardLogid(long id, int status) {
        this.id = id;
        this.status = status;
    }

    public CTaskRewardLogid(long task_id, long logid, String ecpm) {
        this.task_id = task_id;
        this.logid = logid;
        this.ecpm = ecpm;
    }
}
