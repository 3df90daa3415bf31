// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app calls. What the SDK knows of the ad it filled with.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final int networkFirmId;
    private final String networkPlacementId;
    private final double ecpm;
    private final int adSourceAdType;
    private final Map<String, Object> extInfoMap = new HashMap<>();

    ATAdInfo(int networkFirmId, String networkPlacementId, double ecpm, int adSourceAdType) {
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
        this.adSourceAdType = adSourceAdType;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    /** In yuan. */
    public double getEcpm() {
        return ecpm;
    }

    public int getAdSourceAdType() {
        return adSourceAdType;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkFirmId=" + networkFirmId + ", networkPlacementId=" + networkPlacementId
                + ", ecpm=" + ecpm + ", adSourceAdType=" + adSourceAdType + "}";
    }
}
