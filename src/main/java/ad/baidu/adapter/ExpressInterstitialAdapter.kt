package ad.baidu.adapter

import Efff7f546fE.ApiError7005
import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdCloseable
import app.util3.StringDecoder

class ExpressInterstitialAdapter(adInfo: AdPlacement) : BaseAdWrapper(adInfo),
    AdCloseable, ExpressInterstitialListener {

    private val adLazy = lazy {
        ExpressInterstitialAd(SdkEnvironment.context, adInfo.platformAdId)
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
        reporter.currentActivity?.finish()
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
        onAdShow(price = ecpmString
        )
    }

    override fun onADExposureFailed() {
        onAdShowFailure(ApiError7005())
    }

    override fun onADLoaded() {
        val ecpmString = ((ad.getECPMLevel()?.toFloatOrNull() ?: 0f) * 100).toString()
        onAdLoaded(ecpmString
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
        onAdClick(price = ecpmString
        )
    }

    override fun onAdClose() {
        onAdClosed()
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
