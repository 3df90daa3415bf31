// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app calls. Rendering puts a plain view into the ad view; once
// prepared, the ad view reports the impression once it is on screen and a click when tapped.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

public class NativeAd {
    final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private boolean impressed;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    /** The stand-in's ad has no close button, so nothing is ever disliked. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(selfRenderView != null ? selfRenderView : new View(view.getContext()));
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        view.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClicked(view, info);
        });
        StandIn.whenShown(view, () -> {
            if (impressed || eventListener == null) return;
            impressed = true;
            eventListener.onAdImpressed(view, info);
        });
    }

    public void destory() {
        eventListener = null;
    }
}
