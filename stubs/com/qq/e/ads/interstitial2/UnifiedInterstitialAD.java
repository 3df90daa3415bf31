// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app calls; no network. A load fills and renders; showing opens
// nothing: it reports opened, exposure and closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean open;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        this.listener = listener;
    }

    /** The stand-in plays no video, so it reports no video events. */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener == null) return;
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (!loaded || open) return;
        loaded = false;
        open = true;
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onADOpened();
            listener.onADExposure();
            close();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        if (!open) return;
        open = false;
        if (listener != null) listener.onADClosed();
    }

    public void destroy() {
        listener = null;
    }
}
