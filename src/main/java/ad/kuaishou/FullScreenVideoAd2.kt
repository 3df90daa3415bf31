/*
 * Loads and shows a Kuaishou full-screen video ad and relays its playback and click events to the
 * shared ad base. load requests the ad for the scene. onFullScreenVideoAdLoad keeps the first ad,
 * registers this object as its interaction listener and reports success. A null or empty list
 * reports failure instead. doShow plays the kept ad with a default play config and does nothing if
 * no ad has loaded.
 */
package ad.kuaishou

import ads.flyweight.AdConfigMarker
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import android.app.Activity
import android.view.ViewGroup
import app.util3.Strings
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig
import Efff7f546fE.ApiError9003

class FullScreenVideoAd2(adInfo: AdPlacement) : BaseKsAd(adInfo), AdConfigMarker,
        KsLoadManager.FullScreenVideoAdListener, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    var fullScreenVideoAd: KsFullScreenVideoAd? = null

    override fun doShow(activity: Activity, container: ViewGroup, callback: AdEventListener?) {
        val playConfig = KsVideoPlayConfig.Builder()
                .build()
        fullScreenVideoAd?.showFullScreenVideoAd(activity, playConfig)
    }

    override fun load() {
        super.load()
        KsAdSDK.getLoadManager()?.loadFullScreenVideoAd(scene, this)
    }

    override fun onError(code: Int, msg: String?) {
        onErrorCode(code, msg)
    }

    override fun onFullScreenVideoAdLoad(adList: MutableList<KsFullScreenVideoAd>?) {
        if (adList.isNullOrEmpty()) {
            onAdFailed(ApiError9003())
        } else {
            // Only the first loaded ad is used
            adList.first().let {
                fullScreenVideoAd = it
                it?.setFullScreenVideoAdInteractionListener(this@FullScreenVideoAd2)
                onAdLoaded(Strings.decode("", ""))
            }
        }
    }

    /**
     * Batch results are ignored; only the load callback stores an ad.
     */
    override fun onFullScreenVideoResult(results: MutableList<KsFullScreenVideoAd?>?) {}

    override fun onVideoPlayStart() {
        // The impression is reported when playback starts, priced as ecpm times 100, so an ecpm of
        // 8 reports "800".
        onAdShow(price = formatEcpm((fullScreenVideoAd?.ecpm ?: 0) * 100))
    }

    override fun onPageDismiss() {}

    override fun onVideoPlayError(p0: Int, p1: Int) {}

    override fun onVideoPlayEnd() {}

    override fun onSkippedVideo() {}

    override fun onAdClicked() {
        onAdClick(price = formatEcpm((fullScreenVideoAd?.ecpm ?: 0) * 100))
    }
}
