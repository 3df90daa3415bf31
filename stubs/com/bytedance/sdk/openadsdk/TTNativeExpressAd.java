// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves:
// only the members this app calls. The ad view is a plain view; rendering succeeds, and the
// view reports its show once it is on screen and a click when tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public final class TTNativeExpressAd implements TTClientBidding {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final MediationNativeManager mediationManager;
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, MediationAdEcpmInfo ecpm) {
        mediationManager = new MediationNativeManager(ecpm, true);
        view = StandIn.adView(context, () -> {
            if (listener != null) listener.onAdShow(getExpressAdView(), 0);
        }, () -> {
            if (listener != null) listener.onAdClicked(getExpressAdView(), 0);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /** The stand-in's ad has no dislike button, so nothing is ever disliked. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
