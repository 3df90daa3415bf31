// Stand-in for the Kuaishou ad SDK, which no registry serves:
// only the members this app calls. The stand-in needs none of these, so it keeps none.
package com.kwad.sdk.api;

public final class SdkConfig {
    private SdkConfig() {
    }

    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
