/*
 * Holds one splash ad for the app. load creates the ad and its listener on first use and starts a
 * load when reload is set or no ad is ready. isReady lets a screen check first, then show hands
 * the ad a container and a continuation. The listener runs that continuation once, on dismiss.
 * Failed loads are only logged, so a caller must check isReady.
 */
package lib.app.core.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import app.data.Logger;
import app.data.SdkManager;

/**
 * The splash ad: loaded ahead (by MainActivity for the next open), shown by LoadingActivity.
 */
public class SplashManager {
    public static final SplashManager instance = new SplashManager();
    public ATSplashAd splashAd;
    public Runnable onDismiss;

    public static SplashManager getInstance() {
        return instance;
    }

    /**
     * Loads a splash ad unless one is ready; reload loads a fresh one anyway.
     */
    public void load(boolean reload) {
        if (splashAd == null) {
            splashAd = new ATSplashAd(SdkManager.getInstance().getContext(), "splash", new ATSplashAdListener() {
                @Override
                public void onAdLoaded(boolean isTimeout) {
                    Logger.log("SplashManager", "loaded");
                }

                @Override
                public void onNoAdError(AdError error) {
                    Logger.log("SplashManager", "no ad: " + error.getDesc());
                }

                @Override
                public void onAdShow(ATAdInfo info) {
                }

                @Override
                public void onAdClick(ATAdInfo info) {
                }

                @Override
                public void onAdDismiss(ATAdInfo info) {
                    if (onDismiss != null) {
                        // The continuation is cleared before it runs. A repeated dismiss callback
                        // therefore cannot run it twice, and the continuation may register a new
                        // one.
                        Runnable next = onDismiss;
                        onDismiss = null;
                        next.run();
                    }
                }
            });
        }
        if (reload || !splashAd.isAdReady()) {
            splashAd.loadAd();
        }
    }

    public boolean isReady() {
        // Null-safe, unlike show, so it can be called before any load.
        return splashAd != null && splashAd.isAdReady();
    }

    /** Shows the loaded ad in container; next runs when it is dismissed. */
    public void show(Activity activity, ViewGroup container, Runnable next) {
        // The continuation is stored before show so that a quick dismiss still finds it. show
        // needs an earlier load, since splashAd is null until then.
        onDismiss = next;
        splashAd.show(activity, container);
    }
}
