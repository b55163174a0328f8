// Stand-in for the voice ad SDK's SpeechVoiceSdk: init plus an ad manager that allows MAX_READ_NUM reads a day;
// a shown ad is read at once (reward info, verify) and closed 3 s later on the main thread.
package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

import java.util.Calendar;

public class SpeechVoiceSdk {
    public static final int MAX_READ_NUM = 3;
    /** Reads used on readDay. */
    public static int readCount;
    /** eCPM reported for every voice ad. */
    public static float ecpm = 250f;

    private static int readDay = today();
    private static VoiceConfig config;
    private static final AdManager AD_MANAGER = new AdManager();

    public static void init(Context context, VoiceConfig voiceConfig) {
        config = voiceConfig;
    }

    public static AdManager getAdManger() {
        return AD_MANAGER;
    }

    private static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    private static int readsLeft() {
        if (readDay != today()) {
            readDay = today();
            readCount = 0;
        }
        return Math.max(0, MAX_READ_NUM - readCount);
    }

    public static class AdManager {
        public void loadVoiceAd(Context context, AdSlot adSlot, VoiceAdLoadListener listener) {
            if (config == null) {
                listener.onAdLoadError(8001, "sdk not init");
                return;
            }
            listener.onAdLoadSuccess(ecpm, MAX_READ_NUM, readsLeft());
        }

        public void showVoiceAd(Context context, final SimpleVoiceAdListener listener) {
            if (readsLeft() == 0) {
                listener.onAdError(8012);
                return;
            }
            listener.getRewardInfo(ecpm, new AdReward(), 1, false);
            readCount++;
            listener.onRewardVerify("tag-" + readCount, ecpm, 1, false);
            new Handler(Looper.getMainLooper()).postDelayed(listener::onAdClose, 3000);
        }
    }
}
