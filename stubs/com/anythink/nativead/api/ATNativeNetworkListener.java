// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app uses.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
