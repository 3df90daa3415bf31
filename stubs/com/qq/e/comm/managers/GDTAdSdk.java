// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app calls; no network. Init always succeeds.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static final GDTAdManger manager = new GDTAdManger();

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        manager.appId = appId;
    }

    public static GDTAdManger getGDTAdManger() {
        return manager;
    }
}
