/*
 * Connects the TTAdSdk mediation SDK to the AdDisplayBase framework. On the main thread it builds
 * a TTAdConfig from SdkEnvironment's current config and starts the SDK. The start callback records
 * the result in the shared companion flag sdkReady. Once mainThreadLoaded is set, onReady hands
 * the mediation manager a segment user info that carries a custom account value. Each create
 * override builds a loader for one placement kind, and CustomController answers the SDK's
 * device-data queries from the privacy config.
 */
package ad.feed

import adsdk.platform.SdkEnvironment

import app.util3.StringDecoder

import ads.flyweight.AdDisplayBase
import ads.flyweight.AdLoader
import ads.flyweight.AdPlacement

import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment

import java.util.HashMap

class PangleAdapter : AdDisplayBase() {

    override fun onReady() {
        // Nothing is sent unless main-thread loading has finished, so calling onReady earlier has
        // no effect.
        if (mainThreadLoaded) {
            val userInfo = MediationConfigUserInfoForSegment()
            val customInfo = HashMap<String, String>()

            // The account is the only entry in customInfos, stored under a single decoded key.
            val account =
                SdkEnvironment.getConfigOrDefault().privacyConfig.getCustomValue().toString()
            customInfo.put(StringDecoder.decode("", ""), account)

            userInfo.customInfos = customInfo
            // Only customInfos is set on this fresh segment object, so the other logged fields
            // show whatever a new MediationConfigUserInfoForSegment holds.
            logging.Logger.loggerInstance.tagged(StringDecoder.decode("", "")).info(
                StringDecoder.decode("", "")
                        + userInfo.gender + StringDecoder.decode("", "") +
                        userInfo.channel + StringDecoder.decode("", "") +
                        userInfo.userId + StringDecoder.decode("", "") +
                        userInfo.age + StringDecoder.decode("", "") +
                        userInfo.subChannel + StringDecoder.decode("", "") +
                        userInfo.userValueGroup + StringDecoder.decode("", "") +
                        userInfo.customInfos + '}'
            )
            TTAdSdk.getMediationManager().setUserInfoForSegment(userInfo)
        }
    }

    /**
     * Each factory override creates a new loader for the given placement on every call, and
     * nothing is cached between calls.
     */
    override fun createNativeAd(adInfo: AdPlacement): AdLoader {
        return ExpressBannerAd(adInfo)
    }

    override fun createInterstitialAd(adInfo: AdPlacement): AdLoader {
        return NativeFeedAd(adInfo)
    }

    override fun createBannerAd(adInfo: AdPlacement): AdLoader {
        return NativeFeedAd(adInfo)
    }

    override fun createRewardedAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoLoader(adInfo)
    }

    override fun createAppOpenAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoLoader(adInfo)
    }

    override fun createNativeExpressAd(adInfo: AdPlacement): AdLoader {
        return FullScreenVideoLoader(adInfo)
    }

    override fun createFullScreenAd(adInfo: AdPlacement): AdLoader {
        return RewardVideoAdAdapter(adInfo)
    }

    override fun createBaseAd(adInfo: AdPlacement): AdLoader {
        return SplashAdWrapper(adInfo)
    }

    override val type: Int
        get() = 1001

    override fun onMainThreadInit(context: Context) {
        // With no stored app id (null or empty), sdkReady becomes false and the method returns
        // before TTAdSdk.init, so the SDK is never initialised or started.
        if (getStoredValue().isNullOrEmpty()) {
            sdkReady = false
            return
        }
        TTAdSdk.init(context, buildAdConfig())

        logging.Logger.loggerInstance.tagged(StringDecoder.decode("", ""))
            .info(StringDecoder.decode("", ""))
        // Start follows init, and its callback sets sdkReady later, so sdkReady can still be null
        // after this method returns.
        TTAdSdk.start(SdkInitCallback())
    }

    fun buildAdConfig(): TTAdConfig {
        // Each setting calls getConfigOrDefault() again rather than reusing one snapshot, and
        // isDebug drives both ADN test mode here and the SDK debug flag below.
        val configBuilder = MediationConfig.Builder()
            .setPublisherDid(SdkEnvironment.getConfigOrDefault().privacyConfig.getPublisherDid())
            .setOpenAdnTest(SdkEnvironment.getConfigOrDefault().isDebug)

        val customConfig = SdkEnvironment.getConfigOrDefault().gromoreCustomLocalConfig
        // The custom local config is applied only when one is configured; otherwise the builder
        // keeps its own setting.
        if (customConfig != null) {
            logging.Logger.loggerInstance.tagged(StringDecoder.decode("", ""))
                .info(StringDecoder.decode("", ""))
            configBuilder.setCustomLocalConfig(customConfig)
        }

        return TTAdConfig.Builder()
            .appId(getStoredValue())
            .appName(SdkEnvironment.getConfigOrDefault().appName)
            .debug(SdkEnvironment.getConfigOrDefault().isDebug)
            .directDownloadNetworkType(4, 5, 3, 2)
            .supportMultiProcess(true)
            .customController(CustomController())
            .useMediation(true)
            .setMediationConfig(configBuilder.build())
            .themeStatus(0)
            .build()
    }

    companion object {
        // Outcome of the last SDK start; null until the start callback fires.
        @JvmStatic
        var sdkReady: Boolean? = null
    }

    /**
     * Failure logs the SDK's code and message; success logs TTAdSdk.isSdkReady() before setting
     * the flag, so the logged value comes from the SDK itself.
     */
    class SdkInitCallback : TTAdSdk.Callback {
        override fun fail(code: Int, message: String?) {
            logging.Logger.loggerInstance.tagged(StringDecoder.decode("", "")).info(
                StringDecoder.decode(
                    "",
                    ""
                ) + code + StringDecoder.decode("", "") + message
            )
            sdkReady = false
        }

        override fun success() {
            logging.Logger.loggerInstance.tagged(StringDecoder.decode("", ""))
                .info(StringDecoder.decode("", "") + TTAdSdk.isSdkReady())
            sdkReady = true
        }
    }

    /**
     * Every answer reads the privacy config on each call, so later config changes reach subsequent
     * SDK queries. All five boolean answers return the same isLocationAllowed flag, and the four
     * string getters pass the privacy config's values through unchanged.
     */
    inner class CustomController : TTCustomController() {

        override fun alist(): Boolean {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.isLocationAllowed()
        }

        override fun getDevOaid(): String {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.getOaid()
        }

        override fun isCanUsePhoneState(): Boolean {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.isLocationAllowed()
        }

        override fun getDevImei(): String {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.getImei()
        }

        override fun getAndroidId(): String {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.getAndroidId()
        }

        override fun isCanUseWifiState(): Boolean {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.isLocationAllowed()
        }

        override fun getMacAddress(): String {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.getMacAddress()
        }

        override fun isCanUseLocation(): Boolean {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.isLocationAllowed()
        }

        override fun isCanUseWriteExternal(): Boolean {
            return SdkEnvironment.getConfigOrDefault().privacyConfig.isLocationAllowed()
        }

    }
}
