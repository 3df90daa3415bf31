/*
 * Wraps a Kuaishou SDK splash-screen ad so the shared BaseKsAd flow can load it and place its view
 * into a caller's container. The load callback stores the single returned ad in splashAd and
 * reports it loaded. Show start, clicks, show errors, show end and skips are forwarded to the base
 * reporting calls, and show end and skip both count as a close.
 */
package ad.kuaishou

import ad.baidu.adapter.AdViewChecks
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdTagMarker
import android.app.Activity
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd

internal class KsSplashAdapter(adInfo: AdPlacement) : BaseKsAd(adInfo), AdTagMarker, KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {
    private var splashAd: KsSplashScreenAd? = null

    override fun load() {
        super.load()
        KsAdSDK.getLoadManager()?.loadSplashScreenAd(scene, this)
    }

    override fun onError(code: Int, msg: String?) {
        onErrorCode(code, msg)
    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        splashAd = ad
        // The ad is stored even when it is null, and then the loaded price is 0; otherwise eCPM
        // times 100 is passed on, so 20 becomes 2000.
        onAdLoaded(formatEcpm((splashAd?.getECPM()
            ?: 0) * 100))
    }

    override fun onAdClicked() {
        onAdClick(price = formatEcpm((splashAd?.getECPM()
            ?: 0) * 100))
    }

    override fun onAdShowEnd() {
        onAdClosed()
    }

    override fun onAdShowError(errorCode: Int, extra: String?) {
        onAdShowFailure(errorCode, extra)
    }

    override fun onAdShowStart() {
        onAdShow(price = formatEcpm((splashAd?.getECPM()
            ?: 0) * 100))
    }

    override fun onDownloadTipsDialogCancel() {
    }

    override fun onDownloadTipsDialogDismiss() {
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onRequestResult(adNumber: Int) {
    }

    override fun onSkippedAd() {
        onAdClosed()
    }

    override fun doShow(activity: Activity, container: ViewGroup, flyweightCallback: AdEventListener?) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", container)
        val view = splashAd?.getView(activity, this)
        // A View can have only one parent, so a view still attached from an earlier show is
        // detached before it is added here, where it fills the container in both directions.
        if (view != null &&  view.getParent() != null) {
            (view.getParent() as ViewGroup).removeView(view)
        }
        container.addView(view, android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.FILL_PARENT,
            android.view.ViewGroup.LayoutParams.FILL_PARENT
        ))
    }
}
