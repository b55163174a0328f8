// Stand-in for the TopOn ad SDK's ATNative: a native ad loader whose ad is available once ATSDK is inited.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

public class ATNative {
    private final String placementId;

    public ATNative(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** The stand-in has its ad at once, so a request needs no work. */
    public void makeAdRequest() {
    }

    public NativeAd getNativeAd() {
        return ATSDK.isInited() ? new NativeAd(placementId) : null;
    }
}
