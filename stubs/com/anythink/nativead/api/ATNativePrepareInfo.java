// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// which child views of a self-rendered ad are clickable; this app passes none.
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
