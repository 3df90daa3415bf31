// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves:
// only the members this app calls. The ad view is a plain view; rendering succeeds, and the
// view reports its show once it is on screen and a click when tapped. A self-rendered ad reports
// the same through the views the app registers for it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public final class TTFeedAd implements TTNativeAd, TTClientBidding {
    private final MediationNativeManager mediationManager;
    private final View view;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, MediationAdEcpmInfo ecpm, boolean express) {
        mediationManager = new MediationNativeManager(ecpm, express);
        view = StandIn.adView(context, () -> {
            if (renderListener != null) renderListener.onAdShow();
        }, () -> {
            if (renderListener != null) renderListener.onAdClick();
        });
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public View getAdView() {
        return view;
    }

    /**
     * A self-rendered ad: the container reports the show once it is on screen, and a tap on one of
     * the click views (or creative views) reports a click.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final TTNativeAd.AdInteractionListener listener) {
        final TTNativeAd ad = this;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShow(ad);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, ad));
        }
        for (View view : creativeViews) {
            if (!clickViews.contains(view)) view.setOnClickListener(v -> listener.onAdCreativeClick(v, ad));
        }
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
        });
    }

    /** The stand-in's ad has no dislike button, so nothing is ever disliked. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
