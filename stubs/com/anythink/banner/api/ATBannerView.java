// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app calls; no network. A load fills; the banner is a plain view that
// reports its show once it is on screen and a click when tapped.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo loaded;
    private ATAdInfo shown;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (shown != null && listener != null) listener.onBannerClicked(shown);
        });
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (listener == null) return;
            loaded = StandIn.fill(placementId, StandIn.BANNER, null);
            listener.onBannerLoaded();
            StandIn.whenShown(this, this::show);
        });
    }

    private void show() {
        if (loaded == null || listener == null) return;
        shown = loaded;
        loaded = null;
        listener.onBannerShow(shown);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public void destroy() {
        listener = null;
    }
}
