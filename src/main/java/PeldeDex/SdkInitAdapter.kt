package PeldeDex

import ads.feed.BuilderUtils as ErrorLogMessage
import adsdk.platform.SdkEnvironment
import ads.flyweight.AdDisplayBase
import ads.flyweight.AdLoader
import ads.flyweight.AdPlacement
import logging.Logger
import app.util3.StringDecoder

import android.content.Context

import com.anythink.core.api.ATAdMixBidInfo
import com.anythink.core.api.ATSDK
import com.anythink.network.baidu.BaiduATInitManager
import com.baidu.mobads.sdk.api.BDAdConfig
import com.qq.e.comm.managers.setting.GlobalSetting

class SdkInitAdapter : AdDisplayBase()   {

    companion object {
        fun logDebug(message: String) {
            Logger.instance.log(ErrorLogMessage.concat("", "", StringBuilder(), message))
        }
    }

    override fun onReady() {
        val allScene: MutableMap<String, Any> = HashMap()
        allScene[StringDecoder.decode("", "")] = SdkEnvironment.instance.getConfigOrDefault().appId + "_" + SdkEnvironment.instance.getConfigOrDefault().keyFirstDay.getId()
        allScene[StringDecoder.decode("", "")] = SdkEnvironment.instance.getConfigOrDefault().keyFirstDay.getAppKey()
        allScene[StringDecoder.decode("", "")] = SdkEnvironment.instance.getConfigOrDefault().keyFirstDay.getAppName()
        allScene[StringDecoder.decode("", "")] = SdkEnvironment.instance.getConfigOrDefault().keyFirstDay.getId()
        Logger.instance.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + SdkEnvironment.instance.getConfigOrDefault().keyFirstDay.getAppName())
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

    override val adType: Int
        get() = 1002

    override fun initialize(context: Context) {
        if (storedValue.isNullOrEmpty()) return
        ATSDK.setNetworkLogDebug(true) // 设置后才能看到日志
        ATSDK.integrationChecking(context)
        ATSDK.testModeDeviceInfo(context) { message -> logDebug(message) }
        ATSDK.setATPrivacyConfig(PrivacyConfigImpl())

        onReady()

        if (StringDecoder.decode("", "") == SdkEnvironment.instance.getConfigOrDefault().appId) GlobalSetting.setEnableCollectAppInstallStatus(false)
        val builder = BDAdConfig.Builder()
        builder.putExtraParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        builder.putExtraParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(builder)
        ATSDK.init(context, storedValue, SdkEnvironment.instance.getConfigOrDefault().keyFirstDay.getInitKey())
        ATAdMixBidInfo.getInstance().registerMixBiddingInfo(AdMixBiddingInfo.instance)
        Logger.instance.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
    }
}
