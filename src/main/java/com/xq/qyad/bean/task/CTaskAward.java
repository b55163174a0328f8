package com.xq.qyad.bean.task;

/**
 * Claim of the seven-day challenge by its user task id.
 */
public class CTaskAward {
    /**
     * The user's task id, not the task id that CTaskBean sends.
     */
    private long user_task_id;

    public CTaskAward(long user_task_id) {
        this.user_task_id = user_task_id;
    }
}
