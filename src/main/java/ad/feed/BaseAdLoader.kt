/*
 * Loads ads through the TTAdSdk for one AdPlacement and reports results to the AbstractFlyweightAd
 * base. load() hands off to the subclass's startLoad() only when both TTAdSdk.isSdkReady() and
 * PangleAdapter.sdkReady are true, fails with ApiError9007 when sdkReady is false, and otherwise
 * rechecks every 200 ms on the main thread through pollRunnable. Mediation results become one
 * onAdLoaded call with a mapped network id, a rit id and an ecpm scaled by 100. Per-network
 * failures, taken from a JSON error message or from the manager's adLoadInfo, all go through
 * reportAdnError, which acts only on entries whose SDK name maps to platform id 1.
 */
package ad.feed

import ads.feed.BuilderUtils as MessageFormatter
import adsdk.platform.SdkEnvironment
import adsdk.platform.toDoubleOrZero
import Efff7f546fE.ApiError
import Efff7f546fE.ApiError9007
import ads.feed.BuilderUtils
import ads.feed.BuilderUtils as IntBuilderUtils
import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdPlacement
import app.platform.PlatformRegistry
import logging.Logger
import app.util3.StringDecoder

import android.os.Handler
import android.os.Looper

import androidx.annotation.CallSuper

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager

import org.json.JSONArray

/**
 * 穿山甲广告基类
 */
abstract class BaseAdLoader(adInfo: AdPlacement) : AbstractFlyweightAd(adInfo) {

    /**
     * The activity is read once, on first access, so later changes to the current activity do not
     * reach this instance.
     */
    val adNative: TTAdNative by lazy {
        TTAdSdk.getAdManager()
            .createAdNative(SdkEnvironment.getConfigOrDefault().activityProvider?.getCurrentActivity())
    }

    abstract fun createAdSlot(): AdSlot

    /**
     * Runs only after both readiness checks pass, called either directly from load() or later from
     * pollRunnable.
     */
    abstract fun startLoad()

    @CallSuper
    override fun load() {
        // The base load runs before the readiness check, so it also runs when this call ends in
        // failure or in polling.
        super.load()
        // sdkReady is a nullable flag: true with a ready SDK loads now, false fails at once, and
        // null waits. True with an SDK that is not yet ready also falls to the waiting branch.
        if (TTAdSdk.isSdkReady() && PangleAdapter.sdkReady == true) {
            startLoad()
        } else if (PangleAdapter.sdkReady == false) {
            onAdFailed(ApiError9007())
        } else {
            Logger.instance.entry(StringDecoder.decode("", "")).info("${StringDecoder.decode("", "")}${if (TTAdSdk.isSdkReady()) "" else StringDecoder.decode("", "")}${if (PangleAdapter.sdkReady == null) StringDecoder.decode("", "") else ""}")
            // pollRunnable is a single lazy instance, so each extra load() made while waiting
            // posts it again, and every posted run reschedules itself until a decision is reached.
            mainHandler.postDelayed(pollRunnable, 200)
        }
    }

    override fun onAdFailed(adError: ApiError) {
        super.onAdFailed(adError)
        Logger.instance.entry(StringDecoder.decode("", "")).debug("${StringDecoder.decode("", "")}${adError.errorMessage}")
        // The error message is read as a JSON array of per-network errors. Any other text throws
        // here, so only the base call and the log above take effect.
        try {
            val jsonArray = JSONArray(adError.errorMessage)
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    // An element that is not an object makes the next line throw, and the catch
                    // then skips all remaining elements.
                    val obj = jsonArray.optJSONObject(i)
                    val errorInfo = AdnErrorInfo(
                        mediationRit = obj.optString(StringDecoder.decode("", "")),
                        adnName = obj.optString(StringDecoder.decode("", "")),
                        adType = obj.optString(StringDecoder.decode("", "")),
                        errCode = obj.optInt(StringDecoder.decode("", "")),
                        errMsg = obj.optString(StringDecoder.decode("", ""))
                    )
                    // Passed as non-bidding, so an entry is reported only when its error code or
                    // parsed sub-error is non-zero.
                    reportAdnError(errorInfo, false)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Writes one debug line from the ecpm info fields. A null item still logs, with null values in
     * place of the fields.
     */
    fun logEcpmInfo(item: MediationAdEcpmInfo?) {
        val entry = Logger.instance.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.appendValue(builder, item?.sdkName, "", "")
        BuilderUtils.appendValue(builder, item?.customSdkName, "", "")
        BuilderUtils.appendValue(builder, item?.slotId, "", "")
        BuilderUtils.appendValue(builder, item?.ecpm, "", "")
        IntBuilderUtils.appendValue(builder, item?.reqBiddingType, "", "")
        BuilderUtils.appendValue(builder, item?.errorMsg, "", "")
        BuilderUtils.appendValue(builder, item?.requestId, "", "")
        BuilderUtils.appendValue(builder, item?.ritType, "", "")
        BuilderUtils.appendValue(builder, item?.abTestId, "", "")
        BuilderUtils.appendValue(builder, item?.scenarioId, "", "")
        BuilderUtils.appendValue(builder, item?.segmentId, "", "")
        BuilderUtils.appendValue(builder, item?.channel, "", "")
        BuilderUtils.appendValue(builder, item?.subChannel, "", "")
        entry.debug(builder.append(item?.customData).append("\n     ").toString().trimIndent())
    }

    /**
     * ADN ID 映射
     */
    fun mapNetworkId(networkId: Int): Int {
        // Translates a mediation network id into a PlatformRegistry key. For example, 3 looks up
        // platform 2 and returns its platformId, while unknown ids or a missing platform give 0.
        val platform = when (networkId) {
            1 -> PlatformRegistry.getPlatform(1)
            3 -> PlatformRegistry.getPlatform(2)
            4 -> PlatformRegistry.getPlatform(6)
            5 -> PlatformRegistry.getPlatform(3)
            7 -> PlatformRegistry.getPlatform(5)
            8 -> PlatformRegistry.getPlatform(7)
            else -> null
        }
        return platform?.platformId ?: 0
    }

    /**
     * 按 SDK 名称映射平台 ID
     */
    fun mapSdkName(sdkName: String): Int {
        // The branches are decoded at run time and checked in order, so the first match wins. An
        // unmatched name gives 0.
        val platform = when (sdkName) {
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(1)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(7)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(5)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(2)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(3)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(6)
            else -> null
        }
        return platform?.platformId ?: 0
    }

    open fun reportMediationResult(
        ttValueContentMap: Map<*, *>?,
        contentMap: Map<*, *>?,
        requestId: String? = null,
        mediationBaseManager: MediationBaseManager?
    ) {
        Logger.instance.entry(StringDecoder.decode("", "")).debug("${StringDecoder.decode("", "")}${ttValueContentMap}")
        Logger.instance.entry(StringDecoder.decode("", "")).debug("${StringDecoder.decode("", "")}${contentMap}")
        // The value must be an Int or absent. Absent becomes 0, which mapNetworkId turns into 0.
        val networkId =
            mapNetworkId((contentMap?.get(StringDecoder.decode("", "")) as Int?) ?: 0)
        // A missing entry yields the text "null", not an empty string.
        val ritId = contentMap?.get(StringDecoder.decode("", "")).toString()
        // The ecpm is scaled by 100 and kept as text. For example, a value parsing to 12.5 becomes
        // "1250.0".
        val ecpm = ((contentMap?.get(StringDecoder.decode("", ""))
            .toString()).toDoubleOrZero() * 100).toString()
        // The load is reported before any per-network errors.
        super.onAdLoaded(
            networkId, ritId, ecpm, contentMap, requestId
        )
        mediationBaseManager?.adLoadInfo?.forEach {
            reportAdnError(
                AdnErrorInfo(
                    mediationRit = it.mediationRit,
                    adnName = it.adnName,
                    adType = it.adType,
                    errCode = it.errCode,
                    errMsg = it.errMsg
                ),
                false
            )
        }
    }

    /**
     * 报告错误
     *
     * @param adInfo 错误信息
     * @param bidding 是否为竞价
     */
    fun reportAdnError(adInfo: AdnErrorInfo, bidding: Boolean) {
        // Despite its name, this holds the mapped platform id. Entries that map to any id other
        // than 1 are ignored entirely.
        val adnName = adInfo.adnName?.let { mapSdkName(it) } ?: 0
        if (adnName == 1) {
            val shortError = StringBuilder()
            shortError.append(StringDecoder.decode("", ""))
            BuilderUtils.appendValue(shortError, adInfo.mediationRit, "", "")
            BuilderUtils.appendValue(shortError, adInfo.adnName, "", "")
            BuilderUtils.appendValue(shortError, adInfo.adType, "", "")
            IntBuilderUtils.appendValue(shortError, adInfo.errCode, "", "")
            val errorMsg = shortError.append(adInfo.errMsg).toString()
            val ritId = adInfo.mediationRit ?: ""
            val errCode = adInfo.errCode ?: 0
            // The regex must match the whole message. The trimmed first group becomes the
            // sub-error, and no match, a missing group or non-numeric text all give 0.
            val subErr = adInfo.errMsg?.let { msg ->
                try {
                    val regex = Regex(StringDecoder.decode("", ""))
                    regex.matchEntire(msg)?.groupValues?.get(1)?.trim()?.toInt() ?: 0
                } catch (_: Exception) {
                    0
                }
            } ?: 0

            // Bidding entries are always reported, with zero codes. Non-bidding entries are
            // dropped when both codes are 0; for example, errCode 5 with subErr 0 is still
            // reported.
            if (bidding) {
                onRequestAdResult(adnName, ritId, 0, 0, 0, MessageFormatter.format("", "", StringBuilder(), errorMsg))
                Logger.instance.entry(StringDecoder.decode("", "")).info(
                    MessageFormatter.format(
                        "", "",
                        StringBuilder()
                            .append(StringDecoder.decode("", "")).append(this.adInfo.slotId)
                            .append(StringDecoder.decode("", "")).append(adnName)
                            .append(StringDecoder.decode("", "")).append(ritId),
                        errorMsg
                    )
                )
            } else if (errCode != 0 || subErr != 0) {
                onRequestAdResult(adnName, ritId, 0, errCode, subErr, errorMsg)
                Logger.instance.entry(StringDecoder.decode("", "")).info(
                    StringDecoder.decode("", "") + this.adInfo.slotId +
                            StringDecoder.decode("", "") + adnName +
                            StringDecoder.decode("", "") + ritId +
                            StringDecoder.decode("", "") + errCode +
                            StringDecoder.decode("", "") + subErr +
                            StringDecoder.decode("", "") + errorMsg
                )
            }
        }
    }

    /**
     * Bound to the main looper, so the polling runs on the main thread.
     */
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // 等待 SDK 初始化完成，每 200ms 轮询一次
    val pollRunnable by lazy {
        // Repeats load()'s three-way decision with no retry limit. Here `this` is the runnable
        // itself, so it keeps rescheduling while sdkReady stays null or the SDK stays unready.
        object : Runnable {
            override fun run() {
                if (TTAdSdk.isSdkReady() && PangleAdapter.sdkReady == true) {
                    startLoad()
                } else if (PangleAdapter.sdkReady == false) {
                    onAdFailed(ApiError9007())
                } else {
                    Logger.instance.entry(StringDecoder.decode("", "")).info("${StringDecoder.decode("", "")}${if (TTAdSdk.isSdkReady()) "" else StringDecoder.decode("", "")}${if (PangleAdapter.sdkReady == null) StringDecoder.decode("", "") else ""}")
                    mainHandler.postDelayed(this, 200)
                }
            }
        }
    }
}
