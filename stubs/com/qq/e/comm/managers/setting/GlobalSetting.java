// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// only the members this app calls. The stand-in personalises nothing and collects nothing,
// so the settings change nothing.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
