// Stand-in for the Baidu ad SDK, which no registry serves:
// only the members this app calls: what the SDK may read from the device. The stand-in reads
// nothing from the device, so the settings change nothing.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }
}
