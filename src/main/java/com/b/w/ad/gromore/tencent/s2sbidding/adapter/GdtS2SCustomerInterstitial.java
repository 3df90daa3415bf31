package com.b.w.ad.gromore.tencent.s2sbidding.adapter;

import app.util3.StringDecoder;

import logging.Logger;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

// com.b.w.ad.gromore.tencent.s2sbidding.adapter.GdtS2SCustomerInterstitial
public class GdtS2SCustomerInterstitial extends MediationCustomInterstitialLoader {
    public volatile UnifiedInterstitialAD ad;
    public Activity activity;
    public String slotId;
    public Bid bid;
    public String bidToken;
    public boolean adLoaded;
    public Activity showActivity;
    public static final String TAG = "GdtS2SCustomerInterstitial";

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + this);
        S2SThreadUtils.execute(() -> {
            if (context instanceof Activity) {
                this.activity = (Activity) context;
                this.slotId = mediationCustomServiceConfig.getADNNetworkSlotId();
                GDTS2SRequest request = GDTS2SRequest.INSTANCE;
                BidResponse bidResponse = request.sendBidRequest(request.buildBidRequest(context, this.slotId));
                if (bidResponse == null || bidResponse.peekBidId() == null || bidResponse.peekSeatBids().isEmpty() || bidResponse.peekSeatBids().get(0).getBids().isEmpty()) {
                    callLoadFail(40000, StringDecoder.decode("", ""));
                    Logger.getLogger(StringDecoder.decode("", ""))
                            .e(StringDecoder.decode("", "") + this);
                    return;
                }
                this.bidToken = bidResponse.peekToken();
                this.bid = bidResponse.peekSeatBids().get(0).getBids().get(0);
                float price = this.bid.getPrice();
                if (price < 0) {
                    price = 0;
                }
                callLoadSuccess(price);
                Logger.getLogger(StringDecoder.decode("", ""))
                        .d(StringDecoder.decode("", "") + price + StringDecoder.decode("", "") + this);
                return;
            }
            Logger.getLogger(StringDecoder.decode("", "")).e(StringDecoder.decode("", "") + this);
            callLoadFail(40000, StringDecoder.decode("", ""));
        });
    }

    @Override
    public void showAd(final Activity activity) {
        S2SThreadUtils.runOnUiThread(() -> {
            if (ad != null && adLoaded) {
                Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + this);
                ad.setBidECPM(ad.getECPM());
                ad.show(activity);
            } else if (bid != null) {
                // Ad not loaded yet; it is shown once it arrives
                showActivity = activity;
                Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + this);
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> future = S2SThreadUtils.submit((Callable<MediationConstant.AdIsReadyStatus>) () -> {
            if (bid != null) {
                Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + this);
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
            Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + this);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        });
        try {
            MediationConstant.AdIsReadyStatus result = future.get(500, TimeUnit.MILLISECONDS);
            if (result != null) {
                Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + result + StringDecoder.decode("", "") + this);
                return result;
            } else {
                Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + this);
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + this);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    public final void loadAd(final Activity activity) {
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            public void onADReceive() {
                Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + GdtS2SCustomerInterstitial.this);
                adLoaded = true;
                if (showActivity != null) {
                    Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + GdtS2SCustomerInterstitial.this);
                    ad.setBidECPM(ad.getECPM());
                    ad.show(showActivity);
                }
            }

            public void onVideoCached() {

            }

            public void onRenderSuccess() {

            }

            public void onRenderFail() {

            }

            public void onADClicked() {
                callInterstitialAdClick();
            }

            public void onADExposure() {
                callInterstitialShow();
            }

            public void onADClosed() {
                callInterstitialClosed();
            }

            public void onADLeftApplication() {
                callInterstitialAdLeftApplication();
            }

            public void onADOpened() {
                callInterstitialAdOpened();
            }

            public void onNoAD(AdError adError) {
                adLoaded = false;
                if (adError != null) {
                    callLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                } else {
                    callLoadFail(40000, StringDecoder.decode("", ""));
                }
            }
        };
        ad = new UnifiedInterstitialAD(this.activity, slotId, interstitialADListener, null, this.bidToken);
        ad.loadAD();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void receiveBidResult(final boolean win, final double winPrice, final int loseReason, Map<String, Object> extraOffers) {
        if (win) {
            Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + bid.getPrice() + StringDecoder.decode("", "") + winPrice + StringDecoder.decode("", "") + this);
            S2SThreadUtils.execute(() -> {
                BidCallbackData data = new BidCallbackData(bid.getNurl(), 1, bid.getPrice(), null, null, null);
                GDTS2SRequest.INSTANCE.sendCallback(data);
                loadAd(activity);
            });
        } else {
            Logger.getLogger(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + bid.getPrice() + StringDecoder.decode("", "") + winPrice + StringDecoder.decode("", "") + this);
            S2SThreadUtils.execute(() -> {
                BidCallbackData data = new BidCallbackData(bid.getLurl(), 2, bid.getPrice(), 2, 1, null);
                GDTS2SRequest.INSTANCE.sendCallback(data);
                loadAd(activity);
            });
        }
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        S2SThreadUtils.execute(() -> {
            if (ad != null) {
                ad.destroy();
                ad = null;
            }
        });
    }
}
