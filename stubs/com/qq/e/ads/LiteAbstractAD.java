// Stand-in for the Tencent ad SDK (GDT), which no registry serves:
// the base of its ad objects, with the members this app calls on them.
package com.qq.e.ads;

import com.qq.e.comm.StandIn;

public abstract class LiteAbstractAD {
    /** The price the ad was filled at, in cents. */
    public int getECPM() {
        return StandIn.ECPM;
    }

    /** The price a server-to-server bid won at, in cents: the stand-in bills nothing. */
    public void setBidECPM(int price) {
    }
}
