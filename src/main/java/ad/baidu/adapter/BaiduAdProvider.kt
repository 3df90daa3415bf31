/*
 * Acts as the Baidu ad provider: it maps each ad kind for a placement to an adapter object, and it
 * runs the SDK's setup on the main thread. When an instance is built, the stored app id is copied
 * into the companion. Setup reads that stored value again and stops if it is null or empty.
 */
package ad.baidu.adapter

import ads.flyweight.AdDisplayBase
import ads.flyweight.AdLoader
import ads.flyweight.AdPlacement
import android.content.Context
import com.baidu.mobads.sdk.api.ActionBarColorTheme
import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.MobadsPermissionSettings

class BaiduAdProvider : AdDisplayBase() {
    override val type: Int
        get() = 3

    /**
     * Native, interstitial and banner requests all share the express-ad wrapper, while rewarded
     * and app-open requests both use the full-screen video wrapper.
     */
    override fun createNativeAd(adInfo: AdPlacement): AdLoader {
        return ExpressAdWrapper(adInfo)
    }

    override fun createInterstitialAd(adInfo: AdPlacement): AdLoader {
        return ExpressAdWrapper(adInfo)
    }

    override fun createBannerAd(adInfo: AdPlacement): AdLoader {
        return ExpressAdWrapper(adInfo)
    }

    override fun createRewardedAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoWrapper(adInfo)
    }

    override fun createAppOpenAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoWrapper(adInfo)
    }

    override fun createNativeExpressAd(adInfo: AdPlacement): AdLoader {
        return ExpressInterstitialAdapter(adInfo)
    }

    override fun createFullScreenAd(adInfo: AdPlacement): AdLoader {
        return RewardVideoAdapter(adInfo)
    }

    override fun createBaseAd(adInfo: AdPlacement): AdLoader {
        return SplashAdapter(adInfo)
    }
    companion object Companion {
        var appId: String?=null
    }

    /**
     * Runs on every construction, so the shared companion appId holds the value read by the most
     * recently built instance.
     */
    init {
        appId = getStoredValue()
    }
    override fun onMainThreadInit(context: Context) {
        val bdAppId = getStoredValue()
        // Without a stored app id, the SDK stays uninitialised and none of the theme or permission
        // settings below are applied.
        if (bdAppId.isNullOrEmpty()) return
        val config = BDAdConfig.Builder()
            .setAppsid(getStoredValue())
            .build(context)
        config.init()

        AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_WHITE_THEME)
        AppActivity.canLpShowWhenLocked(true)
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)

    }


}
