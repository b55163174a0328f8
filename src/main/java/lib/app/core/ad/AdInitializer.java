package lib.app.core.ad;

import android.app.Activity;

import com.anythink.core.api.ATSDK;

import app.core.base.ad.AdManager;
import app.data.Logger;

/**
 * Gets the ads the home screen needs ready once the ad SDK has started.
 */
public class AdInitializer {
    public static final AdInitializer instance = new AdInitializer();
    public boolean initialized;

    public static AdInitializer getInstance() {
        return instance;
    }

    /**
     * Loads the rewarded video once; reload loads it again even when it was loaded before.
     */
    public void init(boolean reload, Activity activity) {
        // Before the SDK starts nothing loads and initialized stays false, so a later call still
        // loads.
        if (!ATSDK.isInited()) {
            Logger.log("AdInitializer", "ad sdk not started");
            return;
        }
        if (initialized && !reload) {
            return;
        }
        // Set before loading, so a failed load is not tried again unless reload is passed.
        initialized = true;
        AdManager.getInstance().loadRewardVideo();
    }
}
