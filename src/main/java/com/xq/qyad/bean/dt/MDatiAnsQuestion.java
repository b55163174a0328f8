package com.xq.qyad.bean.dt;

/**
 * Reply of wenda/answerques: whether the answer was right (is_correct 1), the log id for the reward
 * claim, the true answer, and the next question already in place (the fields of MDatiData).
 */
public class MDatiAnsQuestion extends MDatiData {
    /**
     * Any value but 1, including a missing one read as 0, means a wrong answer.
     */
    private int is_correct;
    /**
     * 0 when the reply has none.
     */
    private long logid;
    private String answer_title;
    private String true_answer;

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
}
