/*
 * Wraps a GDT UnifiedBannerView as a flyweight ad. The constructor creates the view and load()
 * fetches it. The SDK reports back through the listener methods here, which forward to onAdLoaded,
 * onErrorCode, onAdShow, onAdClick and onAdClosed. doShow puts that same view into the caller's
 * container, and destroy releases it.
 */
package ads.adapters

import ad.baidu.adapter.AdViewChecks
import adsdk.platform.SdkEnvironment
import ads.flyweight.AdPlacement
import ads.flyweight.AdEventMarker
import ads.flyweight.AdEventListener
import app.util3.StringDecoder
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import android.app.Activity
import android.view.ViewGroup

class BannerAdAdapter(adInfo: AdPlacement) : BaseAdAdapter(adInfo), AdEventMarker,
    UnifiedBannerADListener {
    var bannerView: UnifiedBannerView? = null

    /**
     * Uses whatever activity is current when the adapter is built. If the provider returns null,
     * that null goes to the banner view unchanged.
     */
    init {
        val activity: Activity? =
            SdkEnvironment.getConfigOrDefault().activityProvider?.getCurrentActivity()
        val positionId: String? = adInfo.platformAdId
        bannerView = UnifiedBannerView(activity, positionId, this)
    }

    override fun load() {
        super.load()
        bannerView?.loadAD()
    }

    override fun destroy() {
        super.destroy()
        if (bannerView != null) {
            bannerView!!.destroy()
        }
        bannerView = null
    }

    /**
     * Detaches the view from any earlier container first, because an Android view can have only
     * one parent and addView would throw. The values -1 and -2 mean MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?,
    ) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        if (bannerView?.parent != null) {
            (bannerView?.parent as ViewGroup).removeView(bannerView)
        }
        parentView.addView(bannerView, ViewGroup.LayoutParams(-1, -2))
    }

    override fun onADReceive() {
        onAdLoaded(StringDecoder.decode("", ""), GatherEntry.gather(bannerView))
    }

    override fun onNoAD(adError: AdError?) {
        onErrorCode(adError?.errorCode, adError?.errorMsg)
    }

    override fun onADClosed() {
        onAdClosed()
    }

    /**
     * Clicks and exposures that arrive after destroy are dropped, because destroy sets bannerView
     * to null.
     */
    override fun onADClicked() {
        if (bannerView != null) {
            onAdClick()
        }
    }

    override fun onADLeftApplication() {
    }

    override fun onADExposure() {
        if (bannerView != null) {
            onAdShow()
        }
    }
}
