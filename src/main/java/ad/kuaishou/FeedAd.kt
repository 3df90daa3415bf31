/*
 * Loads and shows one Kuaishou feed ad and relays its events to the shared ad base. load requests
 * a single-ad scene. onFeedAdLoad keeps the first ad, registers this object for its interactions
 * and reports success with a price. A null or empty list reports failure instead. doShow then puts
 * the ad's view into the given container.
 */
package ad.kuaishou

import ad.baidu.adapter.AdViewChecks
import ads.flyweight.AdEventListener
import ads.flyweight.AdEventMarker
import ads.flyweight.AdPlacement
import android.app.Activity
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import Efff7f546fE.ApiError9003

class FeedAd(adInfo: AdPlacement) : BaseKsAd(adInfo), AdEventMarker,
    KsLoadManager.FeedAdListener, KsFeedAd.AdInteractionListener {

    var feedAd: KsFeedAd? = null

    override fun configureScene(builder: KsScene.Builder): KsScene.Builder {
        return builder.adNum(1)
    }

    override fun load() {
        super.load()
        KsAdSDK.getLoadManager()?.loadConfigFeedAd(scene, this)
    }

    override fun onError(code: Int, msg: String?) {
        onErrorCode(code, msg)
    }

    override fun onFeedAdLoad(adList: MutableList<KsFeedAd>?) {
        if (adList.isNullOrEmpty()) {
            onAdFailed(ApiError9003())
        } else {
            // Only the first loaded ad is used
            adList.first().let {
                feedAd = it
                it?.setAdInteractionListener(this@FeedAd)
                // The price is ecpm times 100 as text, so an ecpm of 12 reports "1200" and a
                // missing one reports "0".
                onAdLoaded(formatEcpm((feedAd?.ecpm ?: 0) * 100))
            }
        }
    }

    override fun onAdClicked() {
        onAdClick(price = formatEcpm((feedAd?.ecpm ?: 0) * 100))
    }

    override fun onAdShow() {
        onAdShow(price = formatEcpm((feedAd?.ecpm ?: 0) * 100))
    }

    /**
     * Dismissing the ad through dislike is reported as a close.
     */
    override fun onDislikeClicked() {
        onAdClosed()
    }

    override fun onDownloadTipsDialogShow() {}
    override fun onDownloadTipsDialogDismiss() {}
    override fun doShow(
        activity: Activity,
        container: ViewGroup,
        callback: AdEventListener?
    ) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", container)
        val feedView = feedAd?.getFeedView(activity)
        // A view already attached elsewhere is detached first, because Android refuses to add a
        // view that still has a parent.
        feedView?.parent?.let {
            it as ViewGroup
            it.removeView(feedView)
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        container.addView(feedView, ViewGroup.LayoutParams(-1, -2))
    }
}
