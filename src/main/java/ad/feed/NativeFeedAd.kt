package ad.feed

import adsdk.platform.SdkEnvironment
import adsdk.platform.toDoubleOrZero
import ad.baidu.adapter.AdViewChecks
import EffffE7f349.shakeSettingsFromJson
import EffffE7f349.toJson
import Efff7f546fE.ApiError9003
import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdEventListener
import ads.flyweight.AdEventMarker
import ads.flyweight.AdPlacement
import app.display.FeedAdActivity
import app.display.FeedAdCache
import app.display.FeedAdHolder2
import app.display.ScreenUtils
import app.display.AdViewFactory
import app.util3.Strings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.b.w.core.detail.GatherEntry
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption

import java.text.DecimalFormat

class NativeFeedAd(adInfo: AdPlacement) : BaseAdLoader(adInfo), AdEventMarker, TTAdNative.FeedAdListener,
    TTAdDislike.DislikeInteractionCallback, TTNativeAd.AdInteractionListener, MediationShakeViewListener {
    override fun doShow(activity: Activity, parentView: ViewGroup, callback: AdEventListener?) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        val mediationManager = feedAd?.getMediationManager()
        if (mediationManager?.isReady != true) return
        if (mediationManager.isExpress == true) {
            val view = feedAd?.adView
            if (view?.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            parentView.addView(view)
        } else {
            // 设置摇一摇回调
            mediationManager.setShakeViewListener(this)
            val config = shakeSettingsFromJson(adInfo.extra)
            cacheKey?.let {
                val holder = FeedAdCache[it]
                if (holder != null) {
                    when (config?.customModel) {
                        Strings.decode("", "") -> {
                            val view = AdViewFactory.createView(
                                holder.ttFeedAd, config, activity, null, this
                            )
                            view?.let {
                                ScreenUtils.removeFromParent(it)
                                parentView.removeAllViews()
                                parentView.addView(it)
                            }
                        }

                        Strings.decode("", "") -> {
                            val intent = Intent(activity, FeedAdActivity::class.java)
                            intent.putExtra(Strings.decode("", ""), cacheKey)
                            intent.putExtra(Strings.decode("", ""), config.toJson().toString())
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    var ttValues: Map<*, *>? = null
    var gatherInfo: Map<*, *>? = null
    var feedAd: TTFeedAd? = null
    private var cacheKey: String? = null
    override fun createAdSlot(): AdSlot {
        val builder = AdSlot.Builder().setCodeId(adInfo.platformAdId).setExpressViewAcceptedSize(
            adInfo.adWidth.toFloat(), 0f
        ).setAdCount(1)
        val mediationSlotBuilder = MediationAdSlot.Builder().setVolume(0.7f).setBidNotify(true)
        mediationSlotBuilder.setExtraObject(
            Strings.decode("", ""), true
        )
        mediationSlotBuilder.setExtraObject(
            Strings.decode("", ""),
            VideoOption.Builder().setAutoPlayMuted(true) //设置音视频（内容包括开屏开屏、激励视频和全屏视频）在自动播放情况下，是否静音
                .setAutoPlayPolicy(1) //设置音视频（内容包括开屏开屏、激励视频和全屏视频）非WiFi网络条件下的自动播放策略
                .build()
        )
        mediationSlotBuilder.setExtraObject(
            Strings.decode("", ""),
            RequestParameters.Builder().downloadAppConfirmPolicy(
                2
            ).build()
        )
        mediationSlotBuilder.setExtraObject(
            Strings.decode("", ""), true
        )
        mediationSlotBuilder.setExtraObject(
            Strings.decode("", ""), 1000
        )
        mediationSlotBuilder.setExtraObject(
            Strings.decode("", ""), 2000
        )
        mediationSlotBuilder.setExtraObject(
            Strings.decode("", ""),
            DownAPPConfirmPolicy.NOConfirm
        )

        builder.setMediationAdSlot(mediationSlotBuilder.build())
        return builder.build()
    }

    override fun startLoad() {
        adNative.loadFeedAd(createAdSlot(), this)
    }

    override fun destroy() {
        super.destroy()
        feedAd?.destroy()
        feedAd = null
    }

    override fun onError(code: Int, msg: String) {
        onErrorCode(code, msg)
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        if (ads == null || ads.isEmpty()) {
            onAdFailed(ApiError9003())
            return
        }
        ads.last().setDislikeCallback(
            SdkEnvironment.getConfigOrDefault().activityProvider?.getCurrentActivity(), this
        )
        ads.forEach {
            gatherInfo = GatherEntry.gather(it)
            ttValues = GatherEntry.gatherTTValue(it)
            feedAd = it
            val mediationManager = it?.getMediationManager()
            if (it != null && mediationManager != null && mediationManager.isExpress) {
                // 设置渲染监听器
                it.setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onAdClick() {
                        feedAd?.let { ad ->
                            onAdClicked(
                                mapSdkName(ad.mediationManager.showEcpm.sdkName),
                                ad.mediationManager?.showEcpm?.slotId,
                                DecimalFormat(Strings.decode("", "")).format(
                                    (ad.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                                )
                            )
                        }
                    }

                    override fun onAdShow() {
                        feedAd?.let { ad ->
                            onAdShow(
                                mapSdkName(ad.mediationManager.showEcpm.sdkName),
                                ad.mediationManager?.showEcpm?.slotId,
                                DecimalFormat(Strings.decode("", "")).format(
                                    (ad.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                                )
                            )
                        }
                        logEcpmInfo(feedAd?.mediationManager?.showEcpm)
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        onErrorCode(code, msg)
                    }

                    override fun onRenderSuccess(
                        view: View?, width: Float, height: Float, isClose: Boolean
                    ) {
                        reportMediationResult(
                            ttValues, gatherInfo, null, feedAd?.mediationManager
                        )
                    }

                })
                // 触发渲染
                it.render()
            } else if (it != null && mediationManager != null && !mediationManager.isExpress) {
                cacheKey = FeedAdCache.putAd(
                    FeedAdHolder2(
                        feedAd!!, this, this
                    )
                )
                reportMediationResult(
                    ttValues, gatherInfo, null, feedAd?.mediationManager
                )
            } else {
                onAdFailed(ApiError9003())
            }
            return
        }
    }

    override fun onDismissed() {

    }

    override fun onShow() {

    }

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        onAdClosed()
    }

    override fun onCancel() {

    }

    override fun onAdClicked(view: View?, ad: TTNativeAd?) {
        feedAd?.let {
            onAdClicked(
                mapSdkName(it.mediationManager.showEcpm.sdkName),
                it.mediationManager?.showEcpm?.slotId,
                DecimalFormat(Strings.decode("", "")).format(
                    (it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                )
            )
        }
    }

    override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
        feedAd?.let {
            onAdClicked(
                mapSdkName(it.mediationManager.showEcpm.sdkName),
                it.mediationManager?.showEcpm?.slotId,
                DecimalFormat(Strings.decode("", "")).format(
                    (it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                )
            )
        }
    }

    override fun onAdShow(ad: TTNativeAd?) {
        feedAd?.let {
            onAdShow(
                mapSdkName(it.mediationManager.showEcpm.sdkName),
                it.mediationManager?.showEcpm?.slotId,
                DecimalFormat(Strings.decode("", "")).format(
                    (it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                )
            )
        }
        logEcpmInfo(feedAd?.mediationManager?.showEcpm)
        FeedAdCache.remove(cacheKey)
    }
}
