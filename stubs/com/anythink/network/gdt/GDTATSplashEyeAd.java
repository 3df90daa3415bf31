// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// the type of its Tencent splash-eye ads; this app calls none of its members.
package com.anythink.network.gdt;

public class GDTATSplashEyeAd {
}
