/*
 * Wraps a Kuaishou SDK interstitial ad so the shared BaseKsAd flow can load, show and close it.
 * load() asks the SDK load manager for an ad, with this object as the load listener.
 * onInterstitialAdLoad keeps the first returned ad in interstitialAd and registers this object for
 * its interaction events. Those events become loaded, show and click reports priced from the ad's
 * eCPM. doShow and close act only on the stored ad, so both do nothing until a load has succeeded.
 */
package ad.kuaishou

import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdCloseable
import Efff7f546fE.ApiError9003
import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig

internal class KsInterstitialAdapter(adInfo: AdPlacement) : BaseKsAd(adInfo), AdCloseable,
    KsLoadManager.InterstitialAdListener, KsInterstitialAd.AdInteractionListener {
    private var interstitialAd: KsInterstitialAd? = null

    public override fun load() {
        super.load()
        // The safe call skips the request when getLoadManager returns null, so no load or error
        // callback follows from this call.
        KsAdSDK.getLoadManager()?.loadInterstitialAd(scene, this)
    }

    override fun onPageDismiss() {
    }

    override fun onSkippedAd() {
    }

    override fun onVideoPlayEnd() {
    }

    override fun onVideoPlayError(what: Int, extra: Int) {
    }

    override fun onVideoPlayStart() {
    }

    override fun onError(code: Int, msg: String?) {
        onErrorCode(code, msg)
    }

    override fun onInterstitialAdLoad(adList: List<KsInterstitialAd?>?) {
        if (adList == null || adList.isEmpty()) {
            onAdFailed(ApiError9003())
        } else {
            // Only the first element is used: it is stored, wired to this listener and reported,
            // then the loop breaks. The price is eCPM times 100, or 0 when the ad is null, so an
            // eCPM of 35 reaches formatEcpm as 3500.
            for (ad in adList) {
                interstitialAd = ad
                interstitialAd?.setAdInteractionListener(this)
                onAdLoaded(
                    formatEcpm(
                        (interstitialAd?.getECPM() ?: 0) * 100
                    )
                )
                break
            }
        }
    }

    override fun onAdClicked() {
        onAdClick(price = 
            formatEcpm((interstitialAd?.getECPM() ?: 0) * 100)
        )
    }

    override fun onAdShow() {
        onAdShow(price = 
            formatEcpm((interstitialAd?.getECPM() ?: 0) * 100)
        )
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun doShow(activity: Activity, container: ViewGroup, flyweightCallback: AdEventListener?) {
        interstitialAd?.showInterstitialAd(activity, KsVideoPlayConfig.Builder().build())
    }

    public override fun close() {
        if (interstitialAd != null) {
            // Find the first Dialog held in the ad's fields by reflection and dismiss it.
            val fields = getAllFields(interstitialAd!!)
            var dlg: Dialog? = null
            for (f in fields) {
                // setAccessible lets private fields of the SDK object be read. A field whose read
                // throws is logged and skipped, and if no field holds a Dialog nothing is
                // dismissed.
                f.setAccessible(true)
                try {
                    val obj = f[interstitialAd]
                    if (obj is Dialog) {
                        dlg = obj
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            dlg?.dismiss()
        }
    }

    override fun onRequestResult(adNumber: Int) {
    }
}
