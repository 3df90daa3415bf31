// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves:
// not part of the SDK: the members its custom-adapter base classes share, as far as this app
// calls or overrides them. The mediation creates custom adapters by class name from its remote
// config; the stand-in mediation has no remote config and creates none, so nothing receives
// what an adapter reports (the call* methods keep only the load result).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomBaseLoader {
    /** 0: waterfall, 1: client bidding, 2: server bidding; the mediation sets it from its config. */
    private int biddingType;
    private boolean loaded;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public int getBiddingType() {
        return biddingType;
    }

    public final void callLoadSuccess(double ecpm) {
        loaded = true;
    }

    public final void callLoadFail(int code, String message) {
        loaded = false;
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return loaded ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
