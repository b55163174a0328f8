// Stand-in for the TopOn ad SDK's ATRewardVideoAd: loads once ATSDK is inited; show "plays" the video at once
// (start, reward, end, close) and uses the ad up.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    /** eCPM reported in the ATAdInfo of every shown video. */
    public static double ecpm = 12.5;

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!ATSDK.isInited()) {
            listener.onRewardedVideoAdFailed(new AdError("4001", "sdk not init"));
            return;
        }
        ready = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Fires every callback at once; in the SDK they follow real playback.
     */
    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId, ecpm);
        if (!ready) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4002", "ad not ready"), info);
            return;
        }
        ready = false;
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
