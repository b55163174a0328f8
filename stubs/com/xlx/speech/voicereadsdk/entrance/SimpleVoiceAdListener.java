// Stand-in for the voice ad SDK's SimpleVoiceAdListener: show callbacks with no-op defaults.
package com.xlx.speech.voicereadsdk.entrance;

import com.xlx.speech.voicereadsdk.bean.AdReward;

public class SimpleVoiceAdListener {
    public AdReward getRewardInfo(float eCPM, AdReward reward, int stepNum, boolean isMultipleReward) {
        return reward;
    }

    public void onAdClose() {
    }

    public void onAdError(int code) {
    }

    public void onRewardVerify(String tagId, float iCPM, int stepNum, boolean isMultipleReward) {
    }
}
