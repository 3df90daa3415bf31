// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// not part of the SDK: the plumbing its stand-in classes share.
package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** eCPM, in cents, at which the stand-in fills every request. */
    public static final int ECPM = 1000;

    private StandIn() {
    }

    /** Callbacks reach the app on the main thread, after the call that caused them returns. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
