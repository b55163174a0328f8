/*
 * Loading is shared with BaseActivity's counted dialog: rewardAfterAd can raise it, and the
 * video's start, an ad error or the close lowers it. Subclasses override the empty hooks; an
 * onAdDismissed override that skips super leaves that loading up. Native ads take a separate path
 * that needs setNativeAdView to have been called first.
 */
package com.xq.qyad.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.xy.hlzz.R;

import app.core.base.ad.AdManager;
import app.data.Logger;

/**
 * Screens that pay out through a rewarded video. Every entry point plays the same video; its
 * steps arrive as onAdLoaded (play start), onRewardVerified then onAdRewarded (reward), and
 * onAdDismissed then openRewardScreen (close).
 */
public class BaseAdActivity extends BaseActivity {
    public ATNativeAdView nativeAdContainer;
    public View nativeSelfRenderView;
    /** Set by rewardAfterAd(true): its loading dialog covers the ad's load and closes when the video starts. */
    public boolean loadingUntilPlay;

    public void showAd(Activity activity, String tag, int scene) {
        // Only the scene reaches the video; the activity and tag arguments are not used.
        playRewardVideo(scene);
    }

    public void showAnswerState(int scene) {
        playRewardVideo(scene);
    }

    public void startVideoAd(int scene) {
        playRewardVideo(scene);
    }

    public void rewardAfterAd(boolean showLoading, int scene) {
        if (showLoading) {
            setAdLoading(true);
        }
        // Remembered so that the play start lowers the dialog only when this call raised it.
        loadingUntilPlay = showLoading;
        playRewardVideo(scene);
    }

    public void grantReward(int scene) {
        playRewardVideo(scene);
    }

    public final void playRewardVideo(int scene) {
        AdManager.getInstance().showRewardVideo(this, new AdManager.RewardVideoListener() {
            @Override
            public void onAdError(int scene, String errorCode, String mErrorMsg) {
                // An error ends the attempt like a close and releases any loading.
                // openRewardScreen is not called, so no reward screen follows a failed video.
                Logger.log("BaseAdActivity", "reward video error " + errorCode + " " + mErrorMsg);
                loadingUntilPlay = false;
                onAdDismissed();
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                // Cleared before hiding, so a second play-start callback does not lower the count
                // again.
                if (loadingUntilPlay) {
                    loadingUntilPlay = false;
                    setAdLoading(false);
                }
                onAdLoaded(entity);
            }

            @Override
            public void onReward(ATAdInfo entity) {
                // onRewardVerified runs before onAdRewarded, so subclasses see the ad info first.
                onRewardVerified(entity);
                onAdRewarded();
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // Loading is released before a subclass opens its reward screen.
                onAdDismissed();
                openRewardScreen();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }
        }, scene);
    }

    public void onAdLoaded(ATAdInfo adInfo) {
    }

    public void onRewardVerified(ATAdInfo info) {
    }

    public void onAdRewarded() {
    }

    public void onAdDismissed() {
        // Lowers BaseActivity's loading count; when nothing is shown the count stays clamped at
        // zero.
        setAdLoading(false);
    }

    public void openRewardScreen() {
    }

    public void setAdLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void setNativeAdView(ATNativeAdView adView, View selfRenderView) {
        nativeAdContainer = adView;
        nativeSelfRenderView = selfRenderView;
    }

    /** Renders a native ad for the scene into the view set by setNativeAdView. */
    public void loadNativeAd(int scene) {
        // Until setNativeAdView is called both views are null, and nothing is requested.
        if (nativeAdContainer == null || nativeSelfRenderView == null) {
            return;
        }
        // The placement id is built from the scene; for example, scene 3 gives "native_3".
        ATNative atNative = new ATNative(this, "native_" + scene);
        atNative.makeAdRequest();
        // Read right after the request, so only an ad the SDK already holds is rendered; a null
        // result leaves the container as it is.
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd == null) {
            return;
        }
        ((TextView) nativeSelfRenderView.findViewById(R.id.native_title)).setText(nativeAd.getTitle());
        ((TextView) nativeSelfRenderView.findViewById(R.id.native_desc)).setText(nativeAd.getDescriptionText());
        nativeAd.renderAdContainer(nativeAdContainer, nativeSelfRenderView);
    }
}
