// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves:
// only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public final class IMediationManager {
    /** The user segment that remote mediation rules are matched against: the stand-in has none. */
    public void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
    }
}
