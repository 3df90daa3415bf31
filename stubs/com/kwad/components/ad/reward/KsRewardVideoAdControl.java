// Stand-in for the Kuaishou ad SDK, which no registry serves:
// the SDK's own reward video ad, the one its loads hand back.
package com.kwad.components.ad.reward;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardVideoAdControl extends KsRewardVideoAd {
}
