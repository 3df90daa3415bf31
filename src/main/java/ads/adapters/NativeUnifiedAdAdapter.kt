/*
 * Loads one GDT self-rendered native ad whose view is built locally by a NativeAdRenderer. load()
 * requests one item. onADLoaded keeps the first NativeUnifiedADData, subscribes this adapter to
 * its events, and reports the load at once with the gathered extras. doShow builds the view
 * through NativeAdRendererFactory using settings from the placement's extra. The event callbacks
 * forward exposure, click and errors to the base class.
 */
package ads.adapters

import ad.baidu.adapter.AdViewChecks
import adsdk.platform.SdkEnvironment
import ad.nativeview.NativeAdRenderer
import ad.nativeview.NativeAdRendererFactory
import ads.flyweight.AdEventMarker
import ads.flyweight.AdPlacement
import ads.flyweight.AdEventListener
import app.util3.StringDecoder
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import Efff7f546fE.ApiError9003
import EffffE7f349.ShakeSettings
import EffffE7f349.shakeSettingsFromJson
import android.app.Activity
import android.view.ViewGroup

class NativeUnifiedAdAdapter(adInfo: AdPlacement) : BaseAdAdapter(adInfo), AdEventMarker,
    NativeADUnifiedListener, NativeADEventListener {
    var adData: NativeUnifiedADData? = null

    var unifiedAd: NativeUnifiedAD? = null

    init {
        unifiedAd = NativeUnifiedAD(
            SdkEnvironment.context,
            adInfo.platformAdId,  /*posID*/
            this
        )
    }

    /**
     * Registering the event listener on the chosen item is what routes onADExposed, onADClicked
     * and onADError back here. There is no render step, so success is reported immediately. A null
     * or empty list fails with ApiError9003.
     */
    override fun onADLoaded(nativeUnifiedADDataList: MutableList<NativeUnifiedADData?>?) {
        if (!nativeUnifiedADDataList.isNullOrEmpty()) {
            adData = nativeUnifiedADDataList!!.get(0)
            if (adData != null) {
                adData!!.setNativeAdEventListener(this)
            }
            onAdLoaded(
                StringDecoder.decode("", ""),
                GatherEntry.gather(adData)
            )
        } else {
            onAdFailed(ApiError9003())
        }
    }


    override fun load() {
        super.load()
        if (unifiedAd != null) {
            unifiedAd!!.loadData(1)
        }
    }


    /**
     * Requires a successful load first, because adData!! throws NullPointerException when no item
     * was received.
     */
    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?,
    ) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        // Reads shake settings from the placement's extra. When they are null, the renderer
        // factory receives a null custom model.
        val shakeSettings: ShakeSettings? = shakeSettingsFromJson(adInfo.extra)
        val nativeAdRenderer: NativeAdRenderer? = NativeAdRendererFactory.createRenderer(
            shakeSettings?.customModel,
            adData!!
        )
        parentView.addView(
            nativeAdRenderer?.createView(activity),
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    override fun onADStatusChanged() {
    }

    /**
     * Handles errors raised by the loaded item after loading, as opposed to load failures, which
     * arrive in onNoAD. Both forward the code and message to onErrorCode.
     */
    override fun onADError(error: AdError?) {
        onErrorCode(error?.errorCode, error?.errorMsg)
    }

    override fun onActivityResume() {
        if (adData != null) {
            adData!!.resume()
        }
    }

    override fun onADExposed() {
        onAdShow()
    }

    override fun onADClicked() {
        onAdClick()
    }

    /**
     * Destroys the loaded item and drops the loader reference; the adData reference itself is
     * kept.
     */
    override fun destroy() {
        super.destroy()
        if (adData != null) adData!!.destroy()
        unifiedAd = null
    }

    override fun onNoAD(adError: AdError?) {
        onErrorCode(adError?.errorCode, adError?.errorMsg)
    }
}
