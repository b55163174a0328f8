// Stand-in for the TopOn ad SDK's NativeAd: texts derived from the placement id, rendered into an ATNativeAdView.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private static final double ECPM = 6.0;

    private final String placementId;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Texts are made from the placement id here; the real SDK returns the served ad's texts.
     */
    public String getTitle() {
        return "推荐内容 " + placementId;
    }

    public String getDescriptionText() {
        return "广告位 " + placementId + " 的推荐";
    }

    public String getCallToActionText() {
        return "查看详情";
    }

    public ATAdInfo getAdInfo() {
        return new ATAdInfo(placementId, ECPM);
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.setVisibility(View.VISIBLE);
        selfRenderView.setVisibility(View.VISIBLE);
        if (selfRenderView.getParent() == null) {
            view.addView(selfRenderView);
        }
    }
}
