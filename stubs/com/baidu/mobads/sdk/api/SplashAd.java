// Stand-in for the Baidu ad SDK, which no registry serves:
// only the members this app calls; no network. A load fills; showing puts a plain view into the
// container and reports present and exposure, then dismissed (as when the countdown ends); a
// tap on the view reports a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            if (listener == null) return;
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || listener == null) return;
        loaded = false;
        final SplashInteractionListener l = listener;
        View view = new View(container.getContext());
        view.setOnClickListener(v -> l.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(() -> {
            l.onAdPresent();
            l.onAdExposed();
            StandIn.post(l::onAdDismissed);
        });
    }

    /** In cents. */
    public String getECPMLevel() {
        return StandIn.ECPM;
    }

    public void destroy() {
        listener = null;
    }
}
