// Stand-in for the Baidu ad SDK, which no registry serves:
// only the members this app calls; no network. A load fills; showing opens nothing: it reports
// exposure and close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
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

    public void show(Activity activity) {
        if (!loaded || listener == null) return;
        loaded = false;
        StandIn.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }

    /** In cents. */
    public String getECPMLevel() {
        return StandIn.ECPM;
    }
}
