/*
 * Requests express feed ads through TTAdNative and renders each one for a feed position. loadAd
 * builds the slot and passes this object as the load listener. onFeedAdLoad keeps the ads for
 * destroy, attaches a FeedRenderListener to each and starts rendering. The listeners forward
 * clicks and shows to onOtherAdEventListener and successful renders to onOtherAdRenderCallback,
 * tagged with a position from adPositionList.
 */
package app.display

import ads.feed.BuilderUtils as ErrorMessages
import adsdk.platform.SdkEnvironment
import ads.feed.AdLifecycle
import ads.feed.FeedAdListener
import ads.feed.FeedPositionListener
import app.util3.StringDecoder
import logging.Logger
import android.view.View
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption

/**
 * Implements TTAdNative.FeedAdListener so that it can be handed straight to loadFeedAd.
 */
class FeedAdManager(
    private val adPositionList: List<Int>,
    val onOtherAdRenderCallback: FeedPositionListener,
    private val onOtherAdEventListener: FeedAdListener
) : AdLifecycle, TTAdNative.FeedAdListener {
    private val codeId: String = ""

    /**
     * This list grows across loads, so destroy reaches ads from every batch.
     */
    private val loadedAds by lazy {
        ArrayList<TTFeedAd>()
    }

    /**
     * The native loader is created on first use, so the activity is taken when loadAd first runs,
     * not at construction.
     */
    private val adNative: TTAdNative by lazy {
        val adManager = TTAdSdk.getAdManager()
        adManager.createAdNative(SdkEnvironment.getConfigOrDefault().activityProvider?.getCurrentActivity())
    }

    /**
     * Destroys each ad kept from every batch loaded so far.
     */
    override fun destroy() {
        loadedAds.forEach { it.destroy() }
    }

    override fun loadAd() {
        // Express view width: screen width minus a 28dp margin, converted back to dp
        val renderWidth = SdkEnvironment.getScreenWidth().minus(SdkEnvironment.dpToPx(28f)).toFloat()
        // For a 1080px screen at density 3, 28dp is 84px, leaving 996px, which pxToDp turns into
        // an accepted width of 332dp.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(SdkEnvironment.pxToDp(renderWidth), 0f)
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build()
                    )
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
                    )
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        true
                    )
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        1000
                    )
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        2000
                    )
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        DownAPPConfirmPolicy.NOConfirm
                    )
                    .build()
            )
            .build()

        // The result arrives later in onError or onFeedAdLoad on this object.
        adNative.loadFeedAd(adSlot, this)
    }

    override fun onError(code: Int, message: String) {
        Logger.log(ErrorMessages.buildMessage("", "", StringBuilder(), code))
    }

    /**
     * A null list is skipped. Ads are stored before rendering so that destroy can reach them even
     * if rendering never finishes.
     */
    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        Logger.log(StringDecoder.decode("", "") + ads)
        ads?.let {
            loadedAds.addAll(it)
        }
        // Each ad's index selects its position, so a batch must not hold more ads than
        // adPositionList has entries. The listener is set before render() so that render results
        // reach it.
        ads?.forEachIndexed { index, item ->
            item.setExpressRenderListener(
                FeedRenderListener(adPositionList[index], item)
            )
            item.render()
        }
    }

    /**
     * One instance exists per ad, and its single wrapper is the holder passed with every event for
     * that ad.
     */
    inner class FeedRenderListener(private val feedPosition: Int, private val nativeAd: TTFeedAd) : MediationExpressRenderListener {
        private val adHolder: NativeAdWrapper = NativeAdWrapper(nativeAd)

        override fun onAdClick() {
            Logger.log(StringDecoder.decode("", "") + feedPosition)
            onOtherAdEventListener.onAdClicked(adHolder)
        }

        /**
         * Besides forwarding the show, this logs the eCPM from the ad's mediation manager.
         */
        override fun onAdShow() {
            Logger.log(StringDecoder.decode("", "") + feedPosition)
            Logger.log(StringDecoder.decode("", "") + nativeAd.mediationManager.showEcpm.ecpm)
            onOtherAdEventListener.onAdShown(adHolder)
        }

        /**
         * Failures are only logged and neither callback is told.
         */
        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Logger.log(StringDecoder.decode("", "") + feedPosition)
        }

        /**
         * A successful render is reported through onAdDismissed with the position and the holder.
         */
        override fun onRenderSuccess(view: View, width: Float, height: Float, isExpress: Boolean) {
            Logger.log(StringDecoder.decode("", "") + feedPosition)
            onOtherAdRenderCallback.onAdDismissed(feedPosition, adHolder)
        }
    }
}
