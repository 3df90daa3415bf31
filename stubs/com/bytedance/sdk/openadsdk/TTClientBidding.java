// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves:
// the type every loaded ad has; this app calls none of its members.
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
}
