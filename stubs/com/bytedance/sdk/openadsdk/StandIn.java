// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves.
// Not part of the SDK: the plumbing its stand-in classes share.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.UUID;

public final class StandIn {
    /** eCPM, in cents, at which the stand-in fills every request. */
    public static final String ECPM = "1000";
    /** The network that fills: the SDK's own. */
    public static final String SDK_NAME = "pangle";

    private StandIn() {
    }

    /** Callbacks reach the app on the main thread, after the call that caused them returns. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static MediationAdEcpmInfo fill(AdSlot slot) {
        return new MediationAdEcpmInfo(SDK_NAME, slot.getCodeId(), ECPM, UUID.randomUUID().toString());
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
