// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app uses.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
