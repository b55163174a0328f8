/*
 * Keeps one interstitial for the whole app. The first load creates the ad object and its listener,
 * and every later call reuses them. The ad is loaded again after each close, so a later call can
 * show it. A call with show set shows the ad only if it is ready at that moment and the base
 * config enables insert screens; otherwise that call does nothing more.
 */
package lib.app.core.ad;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import app.data.Logger;
import app.data.SdkManager;

/**
 * The interstitial ad: loaded ahead, shown only while the base config allows insert screens.
 */
public class InterstitialManager {
    public static final InterstitialManager instance = new InterstitialManager();
    public ATInterstitial interstitial;

    public static InterstitialManager getInstance() {
        return instance;
    }

    /**
     * Loads the ad; with show it is shown at once when ready and insert screens are enabled.
     */
    public void load(boolean show, Activity activity) {
        if (interstitial == null) {
            // Built once, with the application context, so the same ad object serves every later
            // activity. The activity passed to a later call is used only for show.
            interstitial = new ATInterstitial(activity.getApplicationContext(), "interstitial");
            interstitial.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    Logger.log("InterstitialManager", "loaded");
                }

                @Override
                public void onInterstitialAdLoadFail(AdError error) {
                    Logger.log("InterstitialManager", "load failed: " + error.getDesc());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo info) {
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo info) {
                    // Reloading right after a close keeps an ad on hand for the next call with
                    // show.
                    interstitial.load();
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo info) {
                }
            });
        }
        if (!interstitial.isAdReady()) {
            interstitial.load();
        }
        // The ready check is made again after the load call. If the ad is not ready yet, this call
        // skips the show and nothing queues it for later.
        if (show && interstitial.isAdReady() && SdkManager.getInstance().isInsertScreenEnabled()) {
            interstitial.show(activity);
        }
    }
}
