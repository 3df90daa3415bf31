// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app calls; no network, no network adapters, no logging. Init always
// succeeds; the settings the app hands over change nothing in the stand-in.
package com.anythink.core.api;

import android.content.Context;
import android.provider.Settings;

import java.util.List;
import java.util.Map;

public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    /** Logs which network adapters are integrated: the stand-in has none to check. */
    public static void integrationChecking(Context context) {
    }

    /** Hands the test-mode device id to register in the TopOn console. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.deviceInfo(id == null ? "" : id);
    }

    public static void setATPrivacyConfig(ATPrivacyConfig config) {
    }

    public static void initCustomMap(Map<String, Object> map) {
    }

    public static void setForbidNetworkFirmIdList(List<String> firmIds) {
    }
}
