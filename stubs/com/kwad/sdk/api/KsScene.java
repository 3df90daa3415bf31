// Stand-in for the Kuaishou ad SDK, which no registry serves:
// only the members this app calls.
package com.kwad.sdk.api;

public final class KsScene {
    private int adNum = 1;

    private KsScene() {
    }

    int getAdNum() {
        return adNum;
    }

    public static final class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene();
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
