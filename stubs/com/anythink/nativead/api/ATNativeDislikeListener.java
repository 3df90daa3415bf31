// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app uses.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info);
}
