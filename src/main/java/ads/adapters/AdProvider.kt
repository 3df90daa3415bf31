/*
 * Connects the GDT ad SDK to the flyweight ad system. Each create method wraps the given
 * AdPlacement in one GDT-backed adapter. The pairing is fixed here: native requests build
 * BannerAdAdapter, banner requests build NativeUnifiedAdAdapter, and rewarded and app-open
 * requests both build FullScreenVideoAdapter. onMainThreadInit starts the SDK.
 */
package ads.adapters

import ads.flyweight.AdDisplayBase
import ads.flyweight.AdLoader
import ads.flyweight.AdPlacement
import android.content.Context
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

class AdProvider : AdDisplayBase() {

    override val type: Int
        get() = 2

    override fun createNativeAd(adInfo: AdPlacement): AdLoader {
        return BannerAdAdapter(adInfo)
    }

    override fun createInterstitialAd(adInfo: AdPlacement): AdLoader {
        return NativeExpressAdAdapter(adInfo)
    }

    override fun createBannerAd(adInfo: AdPlacement): AdLoader {
        return NativeUnifiedAdAdapter(adInfo)
    }

    override fun createRewardedAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoAdapter(adInfo)
    }

    override fun createAppOpenAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoAdapter(adInfo)
    }

    override fun createNativeExpressAd(adInfo: AdPlacement): AdLoader {
        return InterstitialAdapter(adInfo)
    }

    override fun createFullScreenAd(adInfo: AdPlacement): AdLoader {
        return RewardVideoAdapter(adInfo)
    }

    override fun createBaseAd(adInfo: AdPlacement): AdLoader {
        return SplashAdapter(adInfo)
    }

    /**
     * SDK startup is skipped when the stored value is null or empty. Otherwise that value goes to
     * GDTAdSdk.init, and the personalized state is set after that call.
     */
    override fun onMainThreadInit(context: Context) {
        if (!getStoredValue().isNullOrEmpty()) {
            GDTAdSdk.init(context, getStoredValue())
            GlobalSetting.setPersonalizedState(1)
        }
    }
}
