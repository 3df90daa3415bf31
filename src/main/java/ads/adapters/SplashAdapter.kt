/*
 * Adapts the SDK's SplashAD to BaseAdAdapter: load fetches the ad, and doShow places it into
 * parentView. The splash duration comes from the placement's extra config when one is present.
 * Close is reported both when the SDK dismisses the ad and when its countdown tick reaches zero.
 * An SDK no-ad error is routed by the base adapter's state into either a show failure or a load
 * error.
 */
package ads.adapters

import adsdk.platform.SdkEnvironment

import ad.baidu.adapter.AdViewChecks
import EffffE7f349.toAdConfig

import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdTagMarker

import app.util3.Strings

import android.app.Activity
import android.view.ViewGroup

import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class SplashAdapter(adInfo: AdPlacement) : BaseAdAdapter(adInfo), AdTagMarker,
    SplashADListener {

    private var splashAd: SplashAD?
    private val adConfig= adInfo.extra.toAdConfig()
    init {
        // If the extra config is missing or has no duration, 5000 is passed to the SDK constructor
        // instead.
        splashAd = SplashAD(
            SdkEnvironment.context, adInfo.platformAdId, this,
            adConfig?.duration ?: 5000
        )
    }

    override fun destroy() {
        super.destroy()
        splashAd = null
    }

    override fun load() {
        super.load()
        splashAd?.fetchAdOnly()
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        AdViewChecks.checkShowArgs("","",activity,"","",parentView)
        splashAd?.showAd(parentView)
    }


    override fun onADDismissed() {
        onAdClosed()
    }

    override fun onNoAD(adError: AdError?) {
        // state 3: the ad is already being shown, so the failure counts as a render error
        if (state == 3) {
            onAdShowFailure(adError?.errorCode, adError?.errorMsg)
        } else
            onErrorCode(adError?.errorCode, adError?.errorMsg)

    }

    override fun onADLoaded(exposureDuration: Long) {
        // Unlike the other adapters, no extras are passed to onAdLoaded; GatherEntry.gather runs
        // afterwards and its result is not kept.
        onAdLoaded(Strings.decode("", ""))
        GatherEntry.gather(splashAd)
    }

    override fun onADTick(millisUntilFinished: Long) {
        // the countdown has run out
        if (millisUntilFinished == 0.toLong()) {
            onAdClosed()
        }
    }

    override fun onADPresent() {
        if (splashAd == null) return
        onAdShow()
    }

    override fun onADClicked() {
        if (splashAd == null) return
        onAdClick()
    }

    override fun onADExposure() {
    }

}
