// Stand-in for the voice ad SDK's VoiceAdLoadListener: load result with the reads left today.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadError(int code, String message);

    void onAdLoadSuccess(float eCPM, int maxReadNum, int surplusReadNum);
}
