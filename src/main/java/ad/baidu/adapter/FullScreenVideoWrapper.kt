package ad.baidu.adapter

import ads.flyweight.AdConfigMarker
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.ViewGroup
import app.util3.StringDecoder
import com.baidu.mobads.sdk.api.FullScreenVideoAd

class FullScreenVideoWrapper(adInfo: AdPlacement) : BaseAdWrapper(adInfo),
    AdConfigMarker, FullScreenVideoAd.FullScreenVideoAdListener {

    private val fullScreenAd: FullScreenVideoAd by lazy {
        FullScreenVideoAd(
            SdkEnvironment.context, adInfo.platformAdId, this
        )
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        fullScreenAd.show()
    }

    override fun load() {
        super.load()

        fullScreenAd.load()
    }

    override fun onAdShow() {
        val priceVal = fullScreenAd.ecpmLevel?.let {
            if (it.isEmpty()) StringDecoder.decode("", "") else {
                val priceVal = fullScreenAd.ecpmLevel?.toFloat() ?: 0f
                (priceVal * 100).toString()
            }
        } ?: StringDecoder.decode("", "")
        onAdShow(price = priceVal)
    }

    override fun onAdFailed(p0: String?) {
        onErrorCode(-1, p0)
    }

    override fun onAdClose(p0: Float) {
        onAdClosed()
    }

    override fun onAdClick() {
        val priceVal = fullScreenAd.ecpmLevel?.let {
            if (it.isEmpty()) StringDecoder.decode("", "") else {
                val priceVal = fullScreenAd.ecpmLevel?.toFloat() ?: 0f
                (priceVal * 100).toString()
            }
        } ?: StringDecoder.decode("", "")
        onAdClick(price = priceVal)
    }

    override fun playCompletion() {

    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {

    }

    override fun onAdSkip(p0: Float) {
    }

    override fun onAdLoaded() {
        val priceVal = ((fullScreenAd.ecpmLevel?.toFloatOrNull() ?: 0f) * 100).toString()
        onAdLoaded(priceVal)
    }
}
