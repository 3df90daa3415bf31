/*
 * Base for ad display providers: it maps a placement's modelId to one of the subclass factory
 * methods and runs the provider's setup in two one-time phases. initialize runs onBackgroundInit
 * once, then runs onMainThreadInit once SdkLauncher.inited is true. Each phase runs inline with
 * timing logs, or it goes through the companion helpers posted to the main looper when
 * isMainThreadRequired is true. The two public flags record each phase, and the isBackgroundLoaded
 * and isMainThreadLoaded properties read them back.
 */
package ads.flyweight

import logging.Logger
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import adsdk.platform.BaseAdLauncher
import adsdk.platform.SdkLauncher

abstract class AdDisplayBase {
    /**
     * Public setters let outside code change these flags; initialize only reads them and sets them
     * to true.
     */
    var mainThreadLoaded = false
    var backgroundLoaded = false

    open fun onReady() {}

    /**
     * Returns null for any modelId outside the table, e.g. 0 or 700; 100 goes to createBaseAd and
     * 600 to createNativeAd.
     */
    open fun createAdapterFor(adInfo: AdPlacement): AdLoader? {
        return when (adInfo.modelId) {
            100 -> createBaseAd(adInfo)
            200 -> createNativeExpressAd(adInfo)
            300 -> createRewardedAd(adInfo)
            400 -> createFullScreenAd(adInfo)
            500 -> createInterstitialAd(adInfo)
            600 -> createNativeAd(adInfo)
            else -> null
        }
    }

    abstract fun createNativeAd(adInfo: AdPlacement): AdLoader

    abstract fun createInterstitialAd(adInfo: AdPlacement): AdLoader

    abstract fun createBannerAd(adInfo: AdPlacement): AdLoader

    abstract fun createRewardedAd(adInfo: AdPlacement): AdLoader

    abstract fun createAppOpenAd(adInfo: AdPlacement): AdLoader

    abstract fun createNativeExpressAd(adInfo: AdPlacement): AdLoader

    abstract fun createFullScreenAd(adInfo: AdPlacement): AdLoader

    abstract fun createBaseAd(adInfo: AdPlacement): AdLoader

    abstract val type: Int

        /**
         * Asks the shared BaseAdLauncher for the platform name registered under this provider's
         * type; the result may be null.
         */
        fun getStoredValue(): String? {
            return BaseAdLauncher.instance.getPlatformName(type)
        }

        fun initialize(context: Context) {
            Logger.forTag(Strings.Lookup.lookup("", "")).log(
                Strings.Lookup.lookup("", "") + javaClass.simpleName + Strings.Lookup.lookup("", "")
            )

            // The flag is set as soon as the work has run or been posted, so a second call made
            // before a posted task runs does not post it again.
            if (!backgroundLoaded) {
                // When main-thread work is required, the background hook is also posted to the
                // main looper, so it runs later, on the main thread, and not on the caller's
                // thread.
                if (isMainThreadRequired) {
                    Handler(Looper.getMainLooper()).post { initInBackground(this, context) }
                } else {
                    val start = SystemClock.elapsedRealtime()
                    onBackgroundInit(context)
                    Logger.forTag(Strings.Lookup.lookup("", "")).log(
                        (Strings.Lookup.lookup("", "") + type + Strings.Lookup.lookup("", "")
                                + (SystemClock.elapsedRealtime() - start) + Strings.Lookup.lookup("", ""))
                    )
                }
                backgroundLoaded = true
            }

            // This phase is skipped until SdkLauncher.inited is true; because mainThreadLoaded
            // then stays false, a later initialize call runs it.
            if (!mainThreadLoaded && SdkLauncher.inited) {
                if (isMainThreadRequired) {
                    Handler(Looper.getMainLooper()).post { initOnMainThread(this, context) }
                } else {
                    // Otherwise onMainThreadInit runs on the calling thread, and the log records
                    // that thread and the elapsed milliseconds.
                    val begin = SystemClock.elapsedRealtime()
                    onMainThreadInit(context)
                    val main = Thread.currentThread() == Looper.getMainLooper().thread
                    Logger.forTag(Strings.Lookup.lookup("", "")).log(
                        (Strings.Lookup.lookup("", "") + type + Strings.Lookup.lookup("", "")
                                + Thread.currentThread() + Strings.Lookup.lookup("", "")
                                + (SystemClock.elapsedRealtime() - begin) + Strings.Lookup.lookup("", ""))
                    )
                }
                mainThreadLoaded = true
            }
        }

        /**
         * Subclasses return true to send both phases through the main looper.
         */
        open val isMainThreadRequired: Boolean
            get() = false

        val isMainThreadLoaded: Boolean
            get() = mainThreadLoaded

        val isBackgroundLoaded: Boolean
            get() = backgroundLoaded

        abstract fun onMainThreadInit(context: Context)

        open fun onBackgroundInit(context: Context) {
        }

        /**
         * Static entry points that run one hook on a given instance and log its elapsed time; they
         * never read or set the loaded flags, so a direct call can repeat a phase.
         */
        companion object {
            @JvmStatic
            fun initInBackgroundStatic(adDisplayBase: AdDisplayBase, context: Context) {
                initInBackground(adDisplayBase, context)
            }

            @JvmStatic
            fun initOnMainThreadStatic(adDisplayBase: AdDisplayBase, context: Context) {
                initOnMainThread(adDisplayBase, context)
            }

            @JvmStatic
            fun initInBackground(adDisplayBase: AdDisplayBase, context: Context) {
                val start = SystemClock.elapsedRealtime()
                adDisplayBase.onBackgroundInit(context)
                Logger.forTag(Strings.Lookup.lookup("", "")).log(
                    (Strings.Lookup.lookup("", "") + adDisplayBase.type + Strings.Lookup.lookup("", "")
                            + (SystemClock.elapsedRealtime() - start) + Strings.Lookup.lookup("", ""))
                )
            }

            @JvmStatic
            fun initOnMainThread(adDisplayBase: AdDisplayBase, context: Context) {
                val start = SystemClock.elapsedRealtime()
                adDisplayBase.onMainThreadInit(context)
                Logger.forTag(Strings.Lookup.lookup("", "")).log(
                    (Strings.Lookup.lookup("", "") + adDisplayBase.type + Strings.Lookup.lookup("", "")
                            + (SystemClock.elapsedRealtime() - start) + Strings.Lookup.lookup("", ""))
                )
            }
        }
    }
