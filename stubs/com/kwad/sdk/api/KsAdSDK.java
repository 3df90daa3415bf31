// Stand-in for the Kuaishou ad SDK, which no registry serves:
// only the members this app calls; no network. Init always succeeds; until it has run there is
// no load manager, as in the SDK.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
