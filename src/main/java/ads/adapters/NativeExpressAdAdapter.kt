/*
 * Loads one GDT template-rendered ad and reports it ready only after the SDK has rendered it. The
 * constructor builds a NativeExpressAD sized to full width and automatic height, with muted video.
 * load() asks for one ad. onADLoaded keeps the first view and starts rendering it, and
 * onRenderSuccess then passes the gathered extras to onAdLoaded. doShow attaches that rendered
 * view to the caller's container.
 */
package ads.adapters

import ad.baidu.adapter.AdViewChecks
import adsdk.platform.SdkEnvironment
import ads.flyweight.AdEventMarker
import ads.flyweight.AdPlacement
import ads.flyweight.AdEventListener
import app.util3.StringDecoder
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import Efff7f546fE.ApiError7005
import Efff7f546fE.ApiError9003
import android.app.Activity
import android.view.ViewGroup

class NativeExpressAdAdapter(adInfo: AdPlacement) : BaseAdAdapter(adInfo), AdEventMarker,
    NativeExpressAD.NativeExpressADListener {
    var gDTNativeExpressAds: NativeExpressAD? //模板渲染广告
            = null
    var adView: NativeExpressADView? = null
    /**
     * Extras gathered from the loaded view in onADLoaded. They are passed on only when rendering
     * succeeds.
     */
    var mapExtra: Map<*, *>? = null

    init {
        gDTNativeExpressAds = NativeExpressAD(
            SdkEnvironment.context,
            ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adInfo.platformAdId, this
        )
        gDTNativeExpressAds!!.setVideoOption(
            VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build()
        )
    }

    override fun load() {
        super.load()
        if (gDTNativeExpressAds != null) {
            gDTNativeExpressAds!!.loadAD(1)
        }
    }

    /**
     * Drops only the loader reference; adView stays referenced and is not destroyed here.
     */
    override fun destroy() {
        super.destroy()
        gDTNativeExpressAds = null
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?,
    ) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        // Removes the view from any previous parent before adding it, since a view may have only
        // one parent. The values -1 and -2 mean MATCH_PARENT by WRAP_CONTENT.
        if (adView?.parent != null) {
            (adView?.parent as ViewGroup).removeView(adView)
        }
        parentView.addView(adView, ViewGroup.LayoutParams(-1, -2))
    }

    /**
     * Only the first view is used, even if the SDK returns more. A null or empty list fails the
     * load with ApiError9003.
     */
    override fun onADLoaded(list: MutableList<NativeExpressADView?>?) {
        if (!list.isNullOrEmpty()) {
            adView = list!!.get(0)
            if (adView != null) {
                adView!!.render()
            }
            mapExtra = GatherEntry.gather(adView)
        } else {
            onAdFailed(ApiError9003())
        }
    }

    /**
     * A render failure is reported as ApiError7005, separately from the SDK's own no-ad error
     * codes, which onNoAD handles.
     */
    override fun onRenderFail(nativeExpressADView: NativeExpressADView?) {
        onAdFailed(ApiError7005())
    }

    override fun onRenderSuccess(nativeExpressADView: NativeExpressADView?) {
        onAdLoaded(
            StringDecoder.decode("", ""),
            mapExtra
        )
    }

    override fun onADExposure(nativeExpressADView: NativeExpressADView?) {
        onAdShow()
    }

    override fun onADClicked(nativeExpressADView: NativeExpressADView?) {
        onAdClick()
    }

    override fun onADLeftApplication(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onADClosed(nativeExpressADView: NativeExpressADView?) {
        onAdClosed()
    }

    override fun onNoAD(adError: AdError?) {
        onErrorCode(adError?.errorCode, adError?.errorMsg)
    }
}
