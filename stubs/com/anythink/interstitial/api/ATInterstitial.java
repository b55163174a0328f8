// Stand-in for the TopOn ad SDK's ATInterstitial: loads once ATSDK is inited; show opens and closes the ad at once.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private static final double ECPM = 8.0;

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, unlike TopOn, which loads asynchronously. show reports
     * show and close at once.
     */
    public void load() {
        if (!ATSDK.isInited()) {
            listener.onInterstitialAdLoadFail(new AdError("4001", "sdk not init"));
            return;
        }
        ready = true;
        listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId, ECPM);
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
