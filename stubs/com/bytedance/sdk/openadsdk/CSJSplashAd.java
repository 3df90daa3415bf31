// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves:
// only the members this app calls. The splash view is a plain view: once it is on screen it
// reports show, then close (as when the countdown ends); a tap reports a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd implements TTClientBidding {
    /** Close type reported when the splash ends by itself. */
    private static final int CLOSE_COUNTDOWN_OVER = 2;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final MediationBaseManager mediationManager;
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context, MediationAdEcpmInfo ecpm) {
        mediationManager = new MediationBaseManager(ecpm);
        splashView = StandIn.adView(context, () -> {
            if (listener == null) return;
            listener.onSplashAdShow(this);
            StandIn.post(() -> listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER));
        }, () -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
