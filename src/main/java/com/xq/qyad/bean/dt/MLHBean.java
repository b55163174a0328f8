package com.xq.qyad.bean.dt;

/**
 * Request of the app-open task: its log id and status (1 claimed, 3 app not found).
 */
public class MLHBean {
    /**
     * Sent as text here, while CTaskRewardLogid sends its logid as a long.
     */
    private String logid;
    private int status;

    public MLHBean(String logid, int status) {
        this.logid = logid;
        this.status = status;
    }
}
