package com.xq.qyad.bean.dt;

/**
 * Reply of wenda/answerques: whether the answer was right (is_correct 1), the log id for the reward
 * claim, the true answer, and the next question already in place.
 */
public class MDatiAnsQuestion {
    private int status;
    private int is_correct;
    private long logid;
    private String answer_title;
    private String true_answer;
    private int realnum;
    private int synum;
    private int next;
    private MdatiQuesdata quesdata;

    public int getStatus() {
        return status;
    }
    public int getIs_correct() {
        return is_correct;
    }
    public long getLogid() {
        return logid;
    }
    public String getAnswer_title() {
        return answer_title;
    }
    public String getTrue_answer() {
        return true_answer;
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
