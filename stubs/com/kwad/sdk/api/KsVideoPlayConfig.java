// Stand-in for the Kuaishou ad SDK, which no registry serves:
// only the members this app calls.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    public static final class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
