package com.xq.qyad.bean.dt;

/**
 * Reply of wenda/quesindex: status 1 is success; next is the question's number, realnum the
 * questions answered and synum the tries left.
 */
public class MDatiData {
    private int status;
    private int realnum;
    private int synum;
    private int next;
    /**
     * null when the reply carries no question; numbers missing from the reply read as 0.
     */
    private MdatiQuesdata quesdata;

    public int getStatus() {
        return status;
    }
    public int getRealnum() {
        return realnum;
    }
    public int getSynum() {
        return synum;
    }
    public int getNext() {
        return next;
    }
    public MdatiQuesdata getQuesdata() {
        return quesdata;
    }
}
