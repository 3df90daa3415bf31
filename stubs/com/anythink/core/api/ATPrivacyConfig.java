// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app implements: device ids the app hands the SDK.
package com.anythink.core.api;

public interface ATPrivacyConfig {
    String getDevImei();

    String getDevOaid();

    String getDevGaid();
}
