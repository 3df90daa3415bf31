// Stand-in for the Baidu ad SDK, which no registry serves:
// not part of the SDK: the plumbing its stand-in classes share.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class StandIn {
    /** eCPM, in cents, at which the stand-in fills every request. */
    static final String ECPM = "1000";

    private StandIn() {
    }

    /** Callbacks reach the app on the main thread, after the call that caused them returns. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
