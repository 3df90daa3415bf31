// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// details of how a splash ended; this app calls none of its members.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
