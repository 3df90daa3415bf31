// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// not part of the SDK: the plumbing its stand-in classes share.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class StandIn {
    /** eCPM, in yuan, at which the stand-in fills every request. */
    static final double ECPM = 10.0;
    /** The network that fills: the SDK's own cross-promotion. */
    static final int NETWORK_FIRM_ID = 35;

    public static final int NATIVE = 0;
    public static final int REWARDED_VIDEO = 1;
    public static final int BANNER = 2;
    public static final int INTERSTITIAL = 3;
    public static final int SPLASH = 4;

    private StandIn() {
    }

    /** Callbacks reach the app on the main thread, after the call that caused them returns. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Fills one request, telling the ad source listener (when one is set) what it tried. */
    public static ATAdInfo fill(String placementId, int adSourceAdType, ATAdSourceStatusListener sourceListener) {
        ATAdInfo info = new ATAdInfo(NETWORK_FIRM_ID, placementId, ECPM, adSourceAdType);
        if (sourceListener != null) {
            sourceListener.onAdSourceAttempt(info);
            sourceListener.onAdSourceLoadFilled(info);
        }
        return info;
    }

    /** Runs r once the view is on screen (now, if it already is). */
    public static void whenShown(View view, final Runnable r) {
        if (view.isAttachedToWindow()) {
            post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
