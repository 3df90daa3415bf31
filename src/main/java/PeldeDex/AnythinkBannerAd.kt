package PeldeDex

import ad.baidu.adapter.AdViewChecks
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdEventMarker
import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.ViewGroup
import android.view.ViewParent
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.AdError
import com.b.w.core.detail.GatherEntry

internal class AnythinkBannerAd(adInfo: AdPlacement) : AdSourceReporter(adInfo), AdEventMarker,
    ATBannerListener {
    private var bannerView: ATBannerView? = null

    init {
        val data = SdkEnvironment.getConfigOrDefault()
        val view: ATBannerView =
            ATBannerView(data.activityProvider?.getCurrentActivity() ?: SdkEnvironment.context)
        view.setPlacementId(adInfo.platformAdId)
        view.setBannerAdListener(this)
        bannerView = view
    }

    override fun getPrice(): Int {
        val checkAdStatus: ATAdStatusInfo? = bannerView?.checkAdStatus()
        val info: ATAdInfo? = checkAdStatus?.getATTopAdInfo()
        return getScaledEcpm(info).toInt()
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?,
    ) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        if (bannerView?.getParent() != null) {
            val parent: ViewParent? = if (bannerView != null) bannerView!!.getParent() else null
            (parent as ViewGroup).removeView(bannerView)
        }
        parentView.addView(bannerView, ViewGroup.LayoutParams(-1, -2))
    }

    override fun destroy() {
        super.destroy()
        val bannerView1: ATBannerView? = bannerView
        bannerView1?.destroy()
        bannerView = null
    }

    override fun load() {
        super.load()
        val bannerView1: ATBannerView? = bannerView
        bannerView1?.loadAd()
    }

    override fun onBannerAutoRefreshFail(atAdError: AdError?) {
    }

    override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo?) {
    }

    override fun onBannerClicked(atAdInfo: com.anythink.core.api.ATAdInfo) {
        reportFilled(atAdInfo, GatherEntry.getRequestId(bannerView))
    }

    override fun onBannerClose(atAdInfo: com.anythink.core.api.ATAdInfo) {
        onAdClosed()
    }

    override fun onBannerFailed(atAdError: com.anythink.core.api.AdError) {
        val max = atAdError.getCode().toIntOrNull() ?: 0
        onErrorCode(max, atAdError.getDesc())
    }

    override fun onBannerLoaded() {
        val checkAdStatus: ATAdStatusInfo? = bannerView?.checkAdStatus()
        val info: ATAdInfo? = checkAdStatus?.getATTopAdInfo()
        reportAdInfo(info, GatherEntry.gather(bannerView), GatherEntry.getRequestId(bannerView))
    }

    override fun onBannerShow(atAdInfo: com.anythink.core.api.ATAdInfo) {
        reportBiddingResult(atAdInfo, GatherEntry.getRequestId(bannerView))
    }


}
