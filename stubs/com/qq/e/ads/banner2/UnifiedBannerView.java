// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app calls; no network. A load fills; the banner is a plain view that
// reports exposure once it is on screen and a click when tapped.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setOnClickListener(v -> {
            if (loaded && this.listener != null) this.listener.onADClicked();
        });
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener == null) return;
            loaded = true;
            listener.onADReceive();
            if (isAttachedToWindow()) expose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) expose();
    }

    private void expose() {
        if (exposed || listener == null) return;
        exposed = true;
        listener.onADExposure();
    }

    public void destroy() {
        listener = null;
    }
}
