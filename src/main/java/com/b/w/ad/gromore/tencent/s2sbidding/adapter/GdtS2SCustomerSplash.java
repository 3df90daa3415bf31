package com.b.w.ad.gromore.tencent.s2sbidding.adapter;

import app.util3.StringDecoder;

import logging.Logger;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class GdtS2SCustomerSplash extends MediationCustomSplashLoader {

    public String bidToken;
    public Bid bid;
    public Context context;
    public String adnSlotId;
    public boolean loadedInTime;
    public ViewGroup container;
    public static final String logTag = StringDecoder.decode("",
            "");
    public volatile SplashAD splashAd;

    public boolean isServerBidding() {
        return this.getBiddingType() == 2;
    }

    public boolean isClientBidding() {
        return this.getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {

        Logger.getLogger(StringDecoder.decode("",
                ""))
                .debug(StringDecoder.decode("",
                "") + GdtS2SCustomerSplash.this);
        this.context = context;
        this.adnSlotId = config.getADNNetworkSlotId();
        //在子线程进行网络请求
        S2SThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                BidResponse response =
                    GDTS2SRequest.INSTANCE.sendBidRequest(
                        GDTS2SRequest.INSTANCE.buildBidRequest(context,
                            getAdnSlotId(GdtS2SCustomerSplash.this)));
                if (response == null
                    || response.peekBidId() == null
                    || response.peekSeatBids().isEmpty()
                    || response.peekSeatBids().get(0).getBids().isEmpty()) {
                    callLoadFail(40000, StringDecoder.decode("",
                            ""));
                    Logger.getLogger(StringDecoder.decode("",
                            ""))
                            .error(StringDecoder.decode("",
                            "") + GdtS2SCustomerSplash.this);
                    return;
                }
                bidToken = response.peekToken();
                Bid bid = response.peekSeatBids().get(0).getBids().get(0);
                GdtS2SCustomerSplash.this.bid = bid;

                float price = bid.getPrice();
                if (price < 0.0F) {
                    price = 0.0F;
                }
                callLoadSuccess(price);
                Logger.getLogger(StringDecoder.decode("",
                        ""))
                        .debug(StringDecoder.decode("",
                        "")
                        + price
                        + StringDecoder.decode("", "")
                        + GdtS2SCustomerSplash.this);
            }
        });
    }

    public final void fetchSplash(Context context) {

        SplashADListener splashADListener =
            new SplashADListener() {
                @Override
                public void onADDismissed() {
                    GdtS2SCustomerSplash.this.callSplashAdDismiss();
                }

                @Override
                public void onNoAD(AdError adError) {
                    setLoadedInTime(GdtS2SCustomerSplash.this, false);
                    if (adError != null) {
                        GdtS2SCustomerSplash.this.callLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                    } else {
                        GdtS2SCustomerSplash.this.callLoadFail(40000, StringDecoder.decode("", ""));
                    }
                }

                @Override
                public void onADLoaded(long l) {
                    // 距广告过期的剩余时间
                    long elapsedRealtime = l - SystemClock.elapsedRealtime();

                    Logger.getLogger(StringDecoder.decode("",
                            ""))
                            .debug(StringDecoder.decode("",
                            "")
                            + l
                            + StringDecoder.decode("",
                            "")
                            + elapsedRealtime
                            + StringDecoder.decode("", "")
                            + GdtS2SCustomerSplash.this);
                    if (elapsedRealtime > 1000L) {
                        // 有效
                        setLoadedInTime(GdtS2SCustomerSplash.this, true);
                        // 已有等待中的容器时直接展示
                        if (container != null) {
                            Logger.getLogger(StringDecoder.decode("",
                                    ""))
                                    .debug(StringDecoder.decode("",
                                    "")
                                    + l
                                    + StringDecoder.decode("",
                                    "")
                                    + elapsedRealtime
                                    + StringDecoder.decode("",
                                    "")
                                    + GdtS2SCustomerSplash.this);
                            container.removeAllViews();
                            splashAd.setBidECPM((int) bid.getPrice());
                            splashAd.showAd(container);
                        }
                    } else {
                        // 低于1秒 无效
                        setLoadedInTime(GdtS2SCustomerSplash.this, false);
                        GdtS2SCustomerSplash.this.callLoadFail(40000,
                                StringDecoder.decode("",
                                ""));
                    }
                }

                @Override
                public void onADExposure() {
                    GdtS2SCustomerSplash.this.callSplashAdShow();
                }

                @Override
                public void onADClicked() {
                    GdtS2SCustomerSplash.this.callSplashAdClicked();
                }

                @Override
                public void onADTick(long l) {
                }

                @Override
                public void onADPresent() {}
            };
        splashAd =
            new SplashAD(
                context,
                adnSlotId,
                splashADListener,
                3000,
                bidToken);

        splashAd.fetchAdOnly();
    }

    @Override
    public void showAd(final ViewGroup adContainer) {
        Logger.getLogger(StringDecoder.decode("",
                ""))
                .debug(StringDecoder.decode("",
                "") + GdtS2SCustomerSplash.this);
        S2SThreadUtils.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (getSplashAd(GdtS2SCustomerSplash.this) != null && loadedInTime && adContainer != null) {
                            Logger.getLogger(StringDecoder.decode("",
                                    ""))
                                    .debug(StringDecoder.decode("",
                                    "") + GdtS2SCustomerSplash.this);
                            adContainer.removeAllViews();
                            splashAd.setBidECPM((int) bid.getPrice());
                            splashAd.showAd(adContainer);
                        } else if (bid != null){
                            // 广告尚未就绪，保存容器，加载完成后再展示
                            Logger.getLogger(StringDecoder.decode("",
                                    ""))
                                    .debug(StringDecoder.decode("",
                                    "") + GdtS2SCustomerSplash.this);
                            container = adContainer;
                        }
                    }
                });
    }

    @Override
    public void receiveBidResult(
            final boolean isWin,
            final double winnerPrice,
            final int loseReason,
            @Nullable final Map<String, Object> mediationAdExtraInfo) {
        if (isWin) {

            // 通知竞价胜利
            Logger.getLogger(StringDecoder.decode("",
                    ""))
                    .debug(StringDecoder.decode("",
                    "")
                    + bid.getPrice()
                    + StringDecoder.decode("", "")
                    + winnerPrice
                    + StringDecoder.decode("", "")
                    + GdtS2SCustomerSplash.this);

            S2SThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // 上报竞价结果
                    String mWinUrl = getBid(GdtS2SCustomerSplash.this).getNurl(); // 获胜url
                    BidCallbackData bidCallbackData = new BidCallbackData(mWinUrl, 1,
                            bid.getPrice(),
                            null,
                            null,
                            null);
                    GDTS2SRequest.INSTANCE.sendCallback(bidCallbackData);
                    // 获胜后拉取广告
                    fetchSplash(context);
                }
            });
        } else {
            // 通知竞价失败
            Logger.getLogger(StringDecoder.decode("",
                    ""))
                    .debug(StringDecoder.decode("",
                    "")
                    + bid.getPrice()
                    + StringDecoder.decode("", "")
                    + winnerPrice
                    + StringDecoder.decode("", "")
                    + GdtS2SCustomerSplash.this);

            // 上报竞价结果
            S2SThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    String mLossUrl = getBid(GdtS2SCustomerSplash.this).getLurl(); // 失败url
                    BidCallbackData bidCallbackData = new BidCallbackData(mLossUrl, 2,
                            bid.getPrice(),
                            2,
                            1,
                            null
                    );
                    GDTS2SRequest.INSTANCE.sendCallback(bidCallbackData);
                    fetchSplash(context);
                }
            });
        }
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
    public void onDestroy() {
        super.onDestroy();
        this.splashAd = null;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> result = S2SThreadUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (getBid(GdtS2SCustomerSplash.this) != null) {
                    Logger.getLogger(StringDecoder.decode("",
                            ""))
                            .debug(StringDecoder.decode("",
                            "")
                            + GdtS2SCustomerSplash.this);
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                Logger.getLogger(StringDecoder.decode("",
                        ""))
                        .debug(StringDecoder.decode("",
                        "")
                        + GdtS2SCustomerSplash.this);
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try {
            MediationConstant.AdIsReadyStatus r = result.get(500L, TimeUnit.MILLISECONDS);
            if (r != null) {
                Logger.getLogger(StringDecoder.decode("",
                        ""))
                        .debug(StringDecoder.decode("",
                        "")
                        + r
                        + StringDecoder.decode("", "")
                        + GdtS2SCustomerSplash.this);
                return r;
            } else {
                Logger.getLogger(StringDecoder.decode("",
                        ""))
                        .debug(StringDecoder.decode("",
                        "")
                        + GdtS2SCustomerSplash.this);
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.getLogger(StringDecoder.decode("",
                    ""))
                    .debug(StringDecoder.decode("",
                    "")
                    + GdtS2SCustomerSplash.this);
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public static Bid getBid(GdtS2SCustomerSplash gdtS2SCustomerSplash) {
        return gdtS2SCustomerSplash.bid;
    }

    public static Context getContext(GdtS2SCustomerSplash gdtS2SCustomerSplash) {
        return gdtS2SCustomerSplash.context;
    }

    public static SplashAD getSplashAd(GdtS2SCustomerSplash gdtS2SCustomerSplash) {
        return gdtS2SCustomerSplash.splashAd;
    }

    public static ViewGroup getContainer(GdtS2SCustomerSplash gdtS2SCustomerSplash) {
        return gdtS2SCustomerSplash.container;
    }

    public static String getAdnSlotId(GdtS2SCustomerSplash gdtS2SCustomerSplash) {
        return gdtS2SCustomerSplash.adnSlotId;
    }

    public static void setBidToken(GdtS2SCustomerSplash gdtS2SCustomerSplash, String bidToken) {
        gdtS2SCustomerSplash.bidToken = bidToken;
    }

    public static void setBid(GdtS2SCustomerSplash gdtS2SCustomerSplash, Bid bid) {
        gdtS2SCustomerSplash.bid = bid;
    }

    public static void setLoadedInTime(GdtS2SCustomerSplash gdtS2SCustomerSplash, boolean loadedInTime) {
        gdtS2SCustomerSplash.loadedInTime = loadedInTime;
    }

    public static void setContainer(GdtS2SCustomerSplash gdtS2SCustomerSplash, ViewGroup container) {
        gdtS2SCustomerSplash.container = container;
    }

    public static void fetchSplashOf(GdtS2SCustomerSplash gdtS2SCustomerSplash, Context context) {
        gdtS2SCustomerSplash.fetchSplash(context);
    }
}
