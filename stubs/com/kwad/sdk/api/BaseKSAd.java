// Stand-in for the Kuaishou ad SDK, which no registry serves:
// the base of its ad objects, with the members this app calls on them.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class BaseKSAd {
    /** eCPM, in cents, at which the stand-in fills every request. */
    static final int ECPM = 1000;

    public int getECPM() {
        return ECPM;
    }

    /** Callbacks reach the app on the main thread, after the call that caused them returns. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A plain view that reports onShown once it is on screen and onClick when tapped. */
    static View adView(Context context, final Runnable onShown, final Runnable onClick) {
        View view = new View(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
