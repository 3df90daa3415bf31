/*
 * Supplies the Kuaishou adapters for each ad slot the display base asks for, under provider type
 * 5. Each create method wraps the placement in a new adapter. FeedAd serves interstitial, native
 * and banner requests. FullScreenVideoAd2 serves both app-open and rewarded requests. SDK setup
 * happens in onMainThreadInit.
 */
package ad.kuaishou

import adsdk.platform.SdkEnvironment
import ads.flyweight.AdDisplayBase
import ads.flyweight.AdLoader
import ads.flyweight.AdPlacement
import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig

class AdProvider : AdDisplayBase() {
    override val type: Int
        get() = 5

    override fun createBaseAd(adInfo: AdPlacement): AdLoader {
        return KsSplashAdapter(adInfo)
    }

    override fun createFullScreenAd(adInfo: AdPlacement): AdLoader {
        return KsRewardVideoAdapter(adInfo)
    }

    override fun createAppOpenAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoAd2(adInfo)
    }

    override fun createInterstitialAd(adInfo: AdPlacement): AdLoader {
        return FeedAd(adInfo)
    }

    override fun createNativeExpressAd(adInfo: AdPlacement): AdLoader {
        return KsInterstitialAdapter(adInfo)
    }

    override fun createNativeAd(adInfo: AdPlacement): AdLoader {
        return FeedAd(adInfo)
    }

    override fun onMainThreadInit(context: Context) {
        // Without a stored app ID, the SDK stays uninitialized and the method returns silently.
        // The debug flag comes from the environment config or its default.
        val appId = getStoredValue()
        if (appId.isNullOrEmpty()) {
            return
        }
        KsAdSDK.init(
            context, SdkConfig.Builder()
                .appId(getStoredValue())
                .debug(SdkEnvironment.getConfigOrDefault().isDebug)
                .build()
        )
    }

    override fun createRewardedAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoAd2(adInfo)
    }

    override fun createBannerAd(adInfo: AdPlacement): AdLoader {
        return FeedAd(adInfo)
    }
}
