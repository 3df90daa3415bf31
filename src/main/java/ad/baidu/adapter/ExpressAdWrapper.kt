package ad.baidu.adapter

import ads.flyweight.AdEventListener
import ads.flyweight.AdEventMarker
import ads.flyweight.AdPlacement
import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.util3.StringDecoder
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import Efff7f546fE.ApiError7003

class ExpressAdWrapper(adInfo: AdPlacement) : BaseAdWrapper(adInfo), AdEventMarker,
    BaiduNativeManager.ExpressAdListener, ExpressResponse.ExpressInteractionListener {
    private val nativeManager by lazy {
        BaiduNativeManager(SdkEnvironment.context, adInfo.platformAdId)
    }

    private var expressResponse: ExpressResponse? = null
    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        val adView = expressResponse?.expressAdView
        adView?.parent?.let {
            (it as ViewGroup).removeView(adView)
        }
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        parentView.addView(adView, lp)
    }

    override fun load() {
        super.load()

        val requestParameters = RequestParameters.Builder()
            .downloadAppConfirmPolicy(2).build()
        nativeManager.loadExpressAd(requestParameters, this)

    }

    override fun onNativeLoad(expressResponseList: MutableList<ExpressResponse>?) {
        if (expressResponseList?.isNotEmpty() == true) {
            expressResponse = expressResponseList.first()
            val ecpm = expressResponse?.ecpmLevel?.toFloatOrNull() ?: 0f
            onAdLoaded((ecpm * 100).toString())
            expressResponse!!.setInteractionListener(this)
            expressResponse!!.render()
        } else onAdFailed(ApiError7003())
    }

    override fun onNoAd(p0: Int, message: String?, p2: ExpressResponse?) {
        onAdFailed(ApiError7003())
    }

    override fun onAdUnionClick() {

    }

    override fun onLpClosed() {

    }

    override fun onNativeFail(p0: Int, p1: String?, p2: ExpressResponse?) {
        onErrorCode(p0, p1)
    }

    override fun onAdClick() {
        val priceVal = expressResponse?.ecpmLevel?.let {
            if (it.isEmpty()) StringDecoder.decode("", "") else {
                val priceVal = expressResponse?.ecpmLevel?.toFloat() ?: 0f
                (priceVal * 100).toString()
            }
        } ?: StringDecoder.decode("", "")
        onAdClick(price = priceVal)

    }

    override fun onAdExposed() {
        val priceVal = expressResponse?.ecpmLevel?.let {
            if (it.isEmpty()) StringDecoder.decode("", "") else {
                val priceVal = expressResponse?.ecpmLevel?.toFloat() ?: 0f
                (priceVal * 100).toString()
            }
        } ?: StringDecoder.decode("", "")
        onAdShow(price = priceVal)
    }

    override fun onAdRenderSuccess(p0: View?, p1: Float, p2: Float) {

    }

    override fun onAdRenderFail(p0: View?, p1: String?, p2: Int) {
        onAdShowFailure(p2, p1)
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

}
