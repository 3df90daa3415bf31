// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app calls. A self-rendered ad: the app draws it itself.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    NativeUnifiedADData() {
    }

    /** Exposure and clicks come from binding the ad to the app's views, which this app never does. */
    public void setNativeAdEventListener(NativeADEventListener listener) {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
