// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves:
// only the members this app calls: the app's provider of outside bids. The stand-in runs no
// bidding, so it never asks the provider.
package com.anythink.core.api;

public final class ATAdMixBidInfo {
    private static final ATAdMixBidInfo instance = new ATAdMixBidInfo();

    public abstract static class XBiddingInfo {
        public abstract BidEntity getBiddingInfo(ATAdInfo adInfo);
    }

    public static class BidEntity {
        public BidEntity(String price, String extra) {
        }
    }

    private ATAdMixBidInfo() {
    }

    public static ATAdMixBidInfo getInstance() {
        return instance;
    }

    public void registerMixBiddingInfo(XBiddingInfo info) {
    }
}
