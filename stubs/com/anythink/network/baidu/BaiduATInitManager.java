// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app calls. The stand-in has no Baidu adapter to hand the config to.
package com.anythink.network.baidu;

import com.baidu.mobads.sdk.api.BDAdConfig;

public final class BaiduATInitManager {
    private static final BaiduATInitManager instance = new BaiduATInitManager();

    private BaiduATInitManager() {
    }

    public static BaiduATInitManager getInstance() {
        return instance;
    }

    public void setBDAdConfigBuilder(BDAdConfig.Builder builder) {
    }
}
