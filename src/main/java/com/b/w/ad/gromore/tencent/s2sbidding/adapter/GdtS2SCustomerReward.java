package com.b.w.ad.gromore.tencent.s2sbidding.adapter;

import ads.feed.BuilderUtils;

import app.util3.StringDecoder;

import logging.Logger;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class GdtS2SCustomerReward extends MediationCustomRewardVideoLoader {

    public static final String logTag = BuilderUtils.buildString("", "", new StringBuilder(), "");
    public volatile RewardVideoAD rewardVideoAd;
    public Context loadContext;
    public String adnSlotId;
    public IMediationAdSlot mediationAdSlot;
    public String bidId;

    public Bid currentBid;
    public Activity hostActivity;
    public boolean adLoaded;

    public final void loadAd(final Context context) {
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                adLoaded = true;
                // showAd was requested before the ad finished loading
                if (hostActivity != null) {
                    Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                    rewardVideoAd.setBidECPM(rewardVideoAd.getECPM());
                    rewardVideoAd.showAD(hostActivity);
                }
            }

            @Override
            public void onVideoCached() {
                callAdVideoCache();
            }

            @Override
            public void onADShow() {
                callRewardVideoAdShow();
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(final Map<String, Object> map) {
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return null;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return map;
                    }
                });
            }

            @Override
            public void onADClick() {
                callRewardVideoAdClick();
            }

            @Override
            public void onVideoComplete() {
                callRewardVideoComplete();
            }

            @Override
            public void onADClose() {
                callRewardVideoAdClosed();
            }

            @Override
            public void onError(AdError error) {
                adLoaded = false;
                if (error != null) {
                    callLoadFail(error.getErrorCode(), error.getErrorMsg());
                } else {
                    callLoadFail(40000, StringDecoder.decode("" , ""));
                }
            }
        };
        boolean isMuted = mediationAdSlot != null && mediationAdSlot.isMuted();
        rewardVideoAd = new RewardVideoAD(context, adnSlotId, listener, !isMuted, bidId);
        rewardVideoAd.loadAD();
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> future = S2SThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (currentBid != null) {
                    Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });
        try {
            MediationConstant.AdIsReadyStatus isReadyStatus = future.get(500, TimeUnit.MILLISECONDS);
            if (isReadyStatus != null) {
                Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + isReadyStatus + StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                return isReadyStatus;
            }
            Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + this);
        this.loadContext = context;
        adnSlotId = serviceConfig.getADNNetworkSlotId();
        mediationAdSlot = adSlot.getMediationAdSlot();
        S2SThreadUtils.execute( new Runnable() {
            @Override
            public void run() {
                BidResponse response = GDTS2SRequest.INSTANCE.sendBidRequest(
                        GDTS2SRequest.INSTANCE.buildBidRequest(context, adnSlotId));
                if (response != null && response.peekBidId() != null && !response.peekSeatBids().isEmpty() && !response.peekSeatBids().get(0).getBids().isEmpty()) {
                    bidId = response.peekToken();
                    currentBid = response.peekSeatBids().get(0).getBids().get(0);

                    float price = currentBid.getPrice();
                    if (price < 0.0F) {
                        price = 0.0F;
                    }
                    callLoadSuccess(price);
                    Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + price + StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                } else {
                    Logger.getLogger(StringDecoder.decode("" , "")).e(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                    callLoadFail(40000, StringDecoder.decode("" , ""));
                }
            }
        });
    }

    @Override
    public void showAd(final Activity activity) {
        Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + this);
        S2SThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAd != null && adLoaded) {
                    Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                    rewardVideoAd.setBidECPM(rewardVideoAd.getECPM());
                    rewardVideoAd.showAD(activity);
                } else if (currentBid != null) {
                    Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + GdtS2SCustomerReward.this);
                    hostActivity = activity;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardVideoAd = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void receiveBidResult(final boolean win, double winnerPrice, int slotWinPrice, final Map<String, Object> extraBidMsg) {
        if (win) {
            Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + currentBid.getPrice()
                    + StringDecoder.decode("" , "") + winnerPrice + StringDecoder.decode("" , "")
                    + GdtS2SCustomerReward.this);
            S2SThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    GDTS2SRequest.INSTANCE.sendCallback(new BidCallbackData(
                            currentBid.getNurl(), 1, currentBid.getPrice(), null, null, null));
                    loadAd(loadContext);
                }
            });
        } else {
            Logger.getLogger(StringDecoder.decode("" , "")).d(StringDecoder.decode("" , "") + currentBid.getPrice()
                    + StringDecoder.decode("" , "") + winnerPrice + StringDecoder.decode("" , "")
                    + GdtS2SCustomerReward.this);
            S2SThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    GDTS2SRequest.INSTANCE.sendCallback(new BidCallbackData(currentBid.getLurl(),
                            2,
                            currentBid.getPrice(),
                            2,
                            1, null));
                    loadAd(loadContext);
                }
            });
        }
    }
}
