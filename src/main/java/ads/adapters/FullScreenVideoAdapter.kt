/*
 * Wraps the SDK's UnifiedInterstitialAD in full-screen mode as a BaseAdAdapter, and registers the
 * adapter itself as both the ad listener and the media listener. The SDK object is built in the
 * constructor. load sets video options and requests a full-screen ad, and doShow displays it on
 * the given activity. SDK callbacks become BaseAdAdapter events: render success is reported as
 * loaded, render failure and no-ad as failures, and exposure, click and close are forwarded. After
 * destroy the field is null, so later load and show calls do nothing.
 */
package ads.adapters

import adsdk.platform.SdkEnvironment

import ad.baidu.adapter.AdViewChecks
import Efff7f546fE.ApiError7005

import ads.flyweight.AdConfigMarker
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement

import app.util3.Strings

import android.app.Activity
import android.view.ViewGroup

import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

class FullScreenVideoAdapter(adInfo: AdPlacement) : BaseAdAdapter(adInfo), AdConfigMarker,
    UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    private var fullScreenAd: UnifiedInterstitialAD?

    init {
        // The SDK object is bound to whatever activity the provider reports at construction time;
        // if no activity provider is configured, null is passed in its place.
        fullScreenAd =
            UnifiedInterstitialAD(
                SdkEnvironment.getConfigOrDefault().activityProvider?.getCurrentActivity(),
                adInfo.platformAdId, this
            )
        fullScreenAd?.setMediaListener(this)
    }

    override fun destroy() {
        super.destroy()
        fullScreenAd?.let {
            it.destroy()
        }
        // Nulling the field after the SDK destroy makes later load and show calls skip their work,
        // and late exposure or click callbacks return early on their null checks.
        fullScreenAd = null
    }

    override fun load() {
        super.load()
        fullScreenAd?.run {
            setVideoOption(
                VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(false)
                    .setDetailPageMuted(false).build()
            )
            loadFullScreenAD()
        }
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        AdViewChecks.checkShowArgs("","",activity,"","",parentView)
        fullScreenAd?.showFullScreenAD(activity)
    }

    override fun onADReceive() {
    }

    override fun onVideoCached() {
    }

    override fun onRenderSuccess() {
        // Loaded is reported only once rendering succeeds, not in onADReceive, and the extras are
        // gathered from the SDK object at this moment.
        onAdLoaded(Strings.decode("", ""), GatherEntry.gather(fullScreenAd))
    }

    override fun onRenderFail() {
        onAdFailed(ApiError7005())
    }

    override fun onADExposure() {
        if (fullScreenAd == null) return
        onAdShow()
    }

    override fun onADClicked() {
        if (fullScreenAd == null) return
        onAdClick()
    }

    override fun onADOpened() {
    }

    override fun onADLeftApplication() {
    }

    override fun onADClosed() {
        onAdClosed()
    }

    override fun onNoAD(adError: AdError?) {
        onErrorCode(adError?.errorCode, adError?.errorMsg)
    }

    override fun onVideoInit() {

    }

    override fun onVideoLoading() {

    }

    override fun onVideoReady(duration: Long) {

    }

    override fun onVideoStart() {

    }

    override fun onVideoPause() {

    }

    override fun onVideoComplete() {

    }

    override fun onVideoError(adError: AdError) {

    }

    override fun onVideoPageOpen() {

    }

    override fun onVideoPageClose() {

    }
}
