/*
 * Wraps a TopOn interstitial so the ad-placement framework can load, show, price and close it. The
 * constructor builds the ATInterstitial and registers this object as its listener. The SDK
 * callbacks then pass results to the inherited reporting methods: a load goes to reportAdInfo, a
 * failure to onErrorCode, a click to reportFilled, a show to reportBiddingResult and a close to
 * onAdClosed. The show callback also records the ad info that close() needs, so close() has an
 * effect only after a show. After onActivityDestroy the ad reference is gone and the safe calls
 * turn later use into no-ops.
 */
package PeldeDex

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import ad.baidu.adapter.AdViewChecks
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdCloseable
import logging.Logger
import adsdk.platform.SdkEnvironment
import app.util3.Strings

class TopOnInterstitialAdapter(adInfo: AdPlacement) : AdSourceReporter(adInfo), AdCloseable, ATInterstitialListener {
    var interstitialAd: ATInterstitial? = null
    var currentAdInfo: ATAdInfo? = null

    init {
        val environment = SdkEnvironment
        // Uses the current activity from the config's activity provider, and falls back to the SDK
        // context when either the provider or the activity is null.
        val context: Context = environment.getConfigOrDefault().activityProvider?.getCurrentActivity() ?: environment.context
        interstitialAd = ATInterstitial(context, adInfo.platformAdId)
        interstitialAd?.setAdListener(this)
    }

    override fun load() {
        super.load()
        // The inherited source status listener is attached before load() so it receives
        // source-level events from this request.
        interstitialAd?.setAdSourceStatusListener(sourceStatusListener)
        interstitialAd?.load()
    }

    override fun close() {
        // Acts only when state equals 4 and onInterstitialAdShow has already stored currentAdInfo;
        // otherwise nothing is closed.
        if (state == 4) {
            val adInfo = currentAdInfo
            if (adInfo != null) {
                val realPair = GatherEntry.getRealAdFromTopon(adInfo)
                if (realPair != null) {
                    // The first element of the pair, read as Int?, chooses how to close the
                    // underlying network ad; null and unlisted codes fall to the else branch.
                    when (realPair.first as Int?) {
                        8 -> {
                            val target = realPair.second
                            if (target is UnifiedInterstitialAD) {
                                target.close()
                            }
                        }
                        28 -> {
                            val targetObject = realPair.second
                            if (targetObject != null) {
                                // 通过反射查找广告对象持有的 Dialog 并关闭
                                var mdialog: Dialog? = null
                                // Reads every field of the ad object and keeps the first Dialog it
                                // finds. A field that throws on read is logged and skipped, and if
                                // no field holds a Dialog nothing is dismissed.
                                val fields = getAllFields(targetObject)
                                for (field in fields) {
                                    field.isAccessible = true
                                    try {
                                        val obj = field.get(targetObject)
                                        if (obj is Dialog) {
                                            mdialog = obj
                                            break
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                mdialog?.dismiss()
                            }
                        }
                        else -> {
                            // For any other code, the reporter's current activity is finished, if
                            // there is one.
                            val reportActivity = reporter.currentActivity
                            reportActivity?.finish()
                        }
                    }
                }
            }
        }
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        interstitialAd?.show(activity)
    }

    override fun getPrice(): Int {
        val topAdInfo = interstitialAd?.checkAdStatus()?.atTopAdInfo
        val outcome = getScaledEcpm(topAdInfo)
        // The scaled eCPM is converted with toInt, which drops any fraction; if the status or top
        // ad info is null, getScaledEcpm receives null.
        return outcome.toInt()
    }

    override fun onInterstitialAdLoaded() {
        val loadedInterstitialAdOnli: ATAdStatusInfo? = interstitialAd?.checkAdStatus()
        reportAdInfo(loadedInterstitialAdOnli?.atTopAdInfo, GatherEntry.gather(interstitialAd), GatherEntry.getRequestId(interstitialAd))
    }

    override fun onInterstitialAdLoadFail(p0: AdError) {
        // A non-numeric error code becomes 0, so "4001" gives 4001 and "abc" gives 0.
        onErrorCode(p0.code.toIntOrNull() ?: 0, p0.desc)
    }

    override fun onInterstitialAdClicked(p0: ATAdInfo) {
        reportFilled(p0, GatherEntry.getRequestId(interstitialAd))
    }

    override fun onInterstitialAdShow(p0: ATAdInfo) {
        // Stored here because close() relies on it to find the real ad object.
        currentAdInfo = p0
        Logger.instance.forTag(Strings.decrypt("", "")).log(p0.toString())
        reportBiddingResult(p0, GatherEntry.getRequestId(interstitialAd))
    }

    override fun onInterstitialAdVideoError(p0: AdError) {
        onAdShowFailure(p0.code.toIntOrNull() ?: 0, p0.desc)
    }

    override fun onInterstitialAdClose(p0: ATAdInfo) {
        onAdClosed()
    }

    override fun onInterstitialAdVideoStart(p0: ATAdInfo) {

    }

    override fun onInterstitialAdVideoEnd(p0: ATAdInfo) {

    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        // Clearing the reference turns later load, show and getPrice calls into no-ops through the
        // safe calls.
        interstitialAd = null
    }
}
