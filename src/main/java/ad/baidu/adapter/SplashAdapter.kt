package ad.baidu.adapter

import EffffE7f349.toAdConfig
import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdTagMarker
import app.util3.StringDecoder

class SplashAdapter(adInfo: AdPlacement) : BaseAdWrapper(adInfo),
    AdTagMarker, SplashInteractionListener {

    private val configLazy = lazy {
        adInfo.extra.toAdConfig()
    }

    private val adConfig by configLazy

    private val splashAdLazy = lazy {
        // Fall back to the screen size when the placement gives none
        val width = if (adInfo.adWidth == 0) {
            SdkEnvironment.getScreenWidth()
        } else {
            adInfo.adWidth
        }
        val height = if (adInfo.adHeight == 0) {
            SdkEnvironment.getScreenHeight()
        } else {
            adInfo.adHeight
        }

        val requestParameters = RequestParameters.Builder().setHeight(height).setWidth(width)
            .addExtra(
                StringDecoder.decode("", ""),
                adConfig?.duration?.toString() ?: StringDecoder.decode("", "")
            )
            .addExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            .build()

        SplashAd(
            SdkEnvironment.context, adInfo.platformAdId, requestParameters, this
        )
    }

    private val splashAd by splashAdLazy

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        splashAd.show(parentView)
    }

    override fun destroy() {
        super.destroy()
        splashAd.destroy()
    }

    override fun load() {
        super.load()
        splashAd.load()
    }

    override fun onADLoaded() {
        val ecpmLevel = splashAd.getECPMLevel()
        val ecpmString = ((ecpmLevel?.toFloatOrNull() ?: 0f) * 100).toString()
        onAdLoaded(ecpmString
        )
    }

    override fun onAdCacheFailed() {}

    override fun onAdCacheSuccess() {
        // no op
    }

    override fun onAdExposed() {
        val ecpmLevel = splashAd.getECPMLevel()
        val ecpmString = if (ecpmLevel.isNullOrEmpty()) {
            StringDecoder.decode("", "")
        } else {
            ((splashAd.getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        onAdShow(price = ecpmString)
    }

    override fun onAdClick() {
        val ecpmLevel = splashAd.getECPMLevel()
        val ecpmString = if (ecpmLevel.isNullOrEmpty()) {
            StringDecoder.decode("", "")
        } else {
            ((splashAd.getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        onAdClick(price = ecpmString)
    }

    override fun onAdSkip() {
        // no op
    }

    override fun onAdDismissed() {
        onAdClosed()
    }

    override fun onAdPresent() {
        // no op
    }

    override fun onAdFailed(message: String?) {
        onErrorCode(-1, message)
    }

    override fun onLpClosed() {
        onAdClosed()
    }
}
