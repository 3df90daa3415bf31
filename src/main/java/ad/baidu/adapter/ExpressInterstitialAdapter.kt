package ad.baidu.adapter

import Efff7f546fE.ApiError7005
import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import flyweight.Renderable
import app.util3.StringDecoder

class ExpressInterstitialAdapter(adInfo: AdPlacement) : BaseAdWrapper(adInfo),
    Renderable, ExpressInterstitialListener {

    private val adLazy = lazy {
        ExpressInterstitialAd(SdkEnvironment.instance.context, adInfo.placeId)
    }

    private val ad by adLazy

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        ad.show(activity)
    }

    override fun close() {
        reporter.activity?.finish()
    }

    override fun load() {
        super.load()
        ad.setLoadListener(this)
        ad.load()
    }

    override fun onADExposed() {
        val ecpmLevel = ad.getECPMLevel()
        val ecpmString = if (ecpmLevel.isNullOrEmpty()) {
            StringDecoder.decode("", "")
        } else {
            ((ad.getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        reportExposed(
            ecpmLevel = ecpmString
        )
    }

    override fun onADExposureFailed() {
        onRenderFailed(ApiError7005())
    }

    override fun onADLoaded() {
        val ecpmString = ((ad.getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        reportLoaded(
            ecpmLevel = ecpmString
        )
    }

    override fun onAdCacheFailed() {
        // no op
    }

    override fun onAdCacheSuccess() {
        // no op
    }

    override fun onAdClick() {
        val ecpmLevel = ad.getECPMLevel()
        val ecpmString = if (ecpmLevel.isNullOrEmpty()) {
            StringDecoder.decode("", "")
        } else {
            ad.getECPMLevel()
        }
        reportClick(
            ecpmLevel = ecpmString
        )
    }

    override fun onAdClose() {
        reportClosed()
    }

    override fun onAdFailed(code: Int, message: String?) {
        onErrorCode(code, message)
    }

    override fun onLpClosed() {
        // no op
    }

    override fun onNoAd(code: Int, message: String?) {
        onErrorCode(code, message)
    }
}
