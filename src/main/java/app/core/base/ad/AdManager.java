/*
 * Keeps a single rewarded-video ad from the ad SDK and passes its play, click, reward, close and
 * play-failure events to whichever caller last showed it. The ad object and its SDK listener are
 * created on the first loadRewardVideo call, and every later call reloads that same object.
 * showRewardVideo runs on the main looper: it loads if no ready ad exists, then stores the
 * caller's listener and scene before showing, so the SDK callbacks reach that caller. On close the
 * listener is cleared, so later events reach no one until the next show. Load success and load
 * failure are only logged.
 */
package app.core.base.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import app.data.Logger;
import app.data.SdkManager;

/**
 * The app's rewarded video: one ad, loaded ahead and shown on request.
 */
public class AdManager {
    public static final String REWARD_PLACEMENT_ID = "reward_video";
    /**
     * Created eagerly at class load; getInstance just returns it.
     */
    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public interface RewardVideoListener {
        void onAdError(int scene, String errorCode, String mErrorMsg);

        void onRewardedVideoAdPlayStart(ATAdInfo entity);

        void onReward(ATAdInfo entity);

        void onRewardedVideoAdClosed(ATAdInfo entity);

        void onRewardedVideoAdPlayClicked(ATAdInfo entity);
    }

    /**
     * Null until the first loadRewardVideo; after that it is reused for every load and show.
     */
    public ATRewardVideoAd rewardVideoAd;
    /**
     * The caller of the current show; null before any show and after a close, which is why every
     * forwarding callback checks it.
     */
    public RewardVideoListener listener;
    /**
     * Set together with listener at show time, so onAdError reports the scene of the show that
     * failed.
     */
    public int scene;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void loadRewardVideo() {
        // The SDK listener is attached only when the object is created, so it is never registered
        // twice.
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(SdkManager.getInstance().getContext(), REWARD_PLACEMENT_ID);
            rewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Logger.log("AdManager", "reward video loaded");
                }

                @Override
                public void onRewardedVideoAdFailed(AdError error) {
                    Logger.log("AdManager", "reward video failed: " + error.getDesc());
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                    if (listener != null) listener.onRewardedVideoAdPlayStart(info);
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
                    if (listener != null) listener.onAdError(scene, error.getCode(), error.getDesc());
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo info) {
                    // Read and clear before notifying, so the closing caller is told once and no
                    // later event of this ad reaches it.
                    RewardVideoListener closed = listener;
                    listener = null;
                    if (closed != null) closed.onRewardedVideoAdClosed(info);
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                    if (listener != null) listener.onRewardedVideoAdPlayClicked(info);
                }

                @Override
                public void onReward(ATAdInfo info) {
                    if (listener != null) listener.onReward(info);
                }
            });
        }
        rewardVideoAd.load();
    }

    /**
     * Shows the video once the caller's current work is done; a video that can't be had is
     * reported to onAdError.
     */
    public void showRewardVideo(Activity activity, RewardVideoListener rewardListener, int scene) {
        handler.post(() -> {
            if (rewardVideoAd == null || !rewardVideoAd.isAdReady()) {
                loadRewardVideo();
            }
            // Runs right after the load request, so an ad that wasn't ready before is normally
            // still not ready here; the caller then gets onAdError with the placement id as
            // errorCode and a user-facing retry message.
            if (!rewardVideoAd.isAdReady()) {
                rewardListener.onAdError(scene, REWARD_PLACEMENT_ID, "广告加载失败，请稍后再试");
                return;
            }
            // Stored before show() so that events fired during the show go to this caller with
            // this scene.
            this.listener = rewardListener;
            this.scene = scene;
            rewardVideoAd.show(activity);
        });
    }
}
