package com.xq.qyad.bean.task;

/**
 * Claim of a voice red packet: eCPM as text, the SDK's tag id and step number.
 */
public class CTaskVoiceAward {
    /**
     * The eCPM goes as text; a null ecpm or tag_id is left out.
     */
    private String ecpm;
    private String tag_id;
    private int step_num;

    public CTaskVoiceAward(String ecpm, String tag_id, int step_num) {
        this.ecpm = ecpm;
        this.tag_id = tag_id;
        this.step_num = step_num;
    }
}
