// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves:
// only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    Context context;

    TTAdManager() {
    }

    /** The ad views are made with the given context, or the one init was given when it is null. */
    public TTAdNative createAdNative(Context activity) {
        return new TTAdNative(activity != null ? activity : context);
    }
}
