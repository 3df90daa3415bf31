/*
 * Connects the anythink ad SDK to the app's AdDisplayBase. Each create method hands the placement
 * to a fixed loader class. onMainThreadInit returns early when there is no stored value. Otherwise
 * it turns on SDK logging and checks, then sets the privacy config. It next calls onReady to
 * register the custom map built from the configured app name and channel. It then applies the GDT
 * and Baidu settings, and only after that calls ATSDK.init and registers mix-bidding info.
 */
package PeldeDex

import ads.feed.BuilderUtils as ErrorLogMessage
import adsdk.platform.SdkEnvironment
import ads.flyweight.AdDisplayBase
import ads.flyweight.AdLoader
import ads.flyweight.AdPlacement
import logging.Logger
import app.util3.StringDecoder
import app.platform.PlatformRegistry

import android.content.Context

import com.anythink.core.api.ATAdMixBidInfo
import com.anythink.core.api.ATSDK
import com.anythink.network.baidu.BaiduATInitManager
import com.baidu.mobads.sdk.api.BDAdConfig
import com.qq.e.comm.managers.setting.GlobalSetting

class SdkInitAdapter : AdDisplayBase()   {

    companion object {
        /**
         * Sends a message to the app logger; onMainThreadInit uses it as the callback for
         * test-mode device info.
         */
        fun logDebug(message: String) {
            Logger.instance.log(ErrorLogMessage.concat("", "", StringBuilder(), message))
        }
    }

    override fun onReady() {
        // Keys come from StringDecoder, and in a HashMap a later put under an equal key overwrites
        // the earlier one, so the map can end up with fewer than four entries.
        val allScene: MutableMap<String, Any> = HashMap()
        // The value joins app name and channel with an underscore; for example, app name A and
        // channel B give A_B.
        allScene[StringDecoder.decode("", "")] = SdkEnvironment.getConfigOrDefault().appName + "_" + SdkEnvironment.getConfigOrDefault().channel
        allScene[StringDecoder.decode("", "")] = SdkEnvironment.getConfigOrDefault().appName
        allScene[StringDecoder.decode("", "")] = SdkEnvironment.getConfigOrDefault().appName
        allScene[StringDecoder.decode("", "")] = SdkEnvironment.getConfigOrDefault().channel
        Logger.instance.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + SdkEnvironment.getConfigOrDefault().appName)
        ATSDK.initCustomMap(allScene)
    }

    override fun createNativeAd(adInfo: AdPlacement): AdLoader {
        return AnythinkBannerAd(adInfo)
    }
    override fun createInterstitialAd(adInfo: AdPlacement): AdLoader {
        return  AnythinkNativeAd(adInfo)
    }
    override fun createBannerAd(adInfo: AdPlacement): AdLoader {
        return  AnythinkNativeAd(adInfo)
    }
    override fun createRewardedAd(adInfo: AdPlacement): AdLoader {
        return TopOnInterstitialAdapter(adInfo)
    }
    override fun createAppOpenAd(adInfo: AdPlacement): AdLoader {
        return TopOnInterstitialAdapter(adInfo)
    }
    override fun createNativeExpressAd(adInfo: AdPlacement): AdLoader {
        return TopOnInterstitialAdapter(adInfo)
    }
    override fun createFullScreenAd(adInfo: AdPlacement): AdLoader {
        return RewardVideoAdapter(adInfo)
    }
    override fun createBaseAd(adInfo: AdPlacement): AdLoader {
        return SplashAdapter(adInfo)
    }

    /**
     * This value is also the registry key for the app id passed to ATSDK.init.
     */
    override val type: Int
        get() = 1002

    override fun onMainThreadInit(context: Context) {
        // With a null or empty stored value, none of the setup below runs, including ATSDK.init.
        if (getStoredValue().isNullOrEmpty()) return
        ATSDK.setNetworkLogDebug(true) // 设置后才能看到日志
        ATSDK.integrationChecking(context)
        ATSDK.testModeDeviceInfo(context) { message -> logDebug(message) }
        ATSDK.setATPrivacyConfig(PrivacyConfigImpl())

        // The custom map is registered here, before ATSDK.init is called below.
        onReady()

        // Install-status collection is switched off only when the configured channel equals the
        // decoded value.
        if (StringDecoder.decode("", "") == SdkEnvironment.getConfigOrDefault().channel) GlobalSetting.setEnableCollectAppInstallStatus(false)
        val builder = BDAdConfig.Builder()
        builder.putExtraParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        builder.putExtraParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // The Baidu config builder is handed over before ATSDK.init is called.
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(builder)
        // If the registry has no platform for this type, the app id argument is null.
        ATSDK.init(context, getStoredValue(), PlatformRegistry.getPlatform(type)?.platformAppId)
        ATAdMixBidInfo.getInstance().registerMixBiddingInfo(AdMixBiddingInfo)
        Logger.instance.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
    }
}
