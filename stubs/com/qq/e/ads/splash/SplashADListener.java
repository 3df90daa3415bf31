// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app uses.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    /** @param expireTimestamp when the ad expires, on the SystemClock.elapsedRealtime() clock */
    void onADLoaded(long expireTimestamp);
}
