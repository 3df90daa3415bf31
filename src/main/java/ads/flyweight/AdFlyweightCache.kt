/*
 * Caches one ad loader per ad slot and size, keyed as platformAdId_width_height, so repeated
 * requests for the same slot reuse a loading or loaded ad instead of starting a new one. fetchAd
 * is the usual entry point: it evicts a stale entry, then either hands back the cached loader,
 * attaches to a load in progress, or falls through to requestAd. requestAd uses getOrCreate, which
 * builds the loader through AdProviderRegistry or caches a FailedAdLoader when no provider or
 * adapter exists. A background coroutine started from init sweeps the shared map every 30 seconds
 * using the same shouldRemove rule.
 */
package ads.flyweight

import Efff7f546fE.ApiError
import Efff7f546fE.ApiError7001
import Efff7f546fE.ApiError7002
import Efff7f546fE.ApiError7003
import logging.Logger
import android.os.SystemClock
import adsdk.platform.SdkEnvironment
import adsdk.platform.toJsonObject
import app.util3.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AdFlyweightCache {

    companion object {

        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdFlyweightCache() }

        /**
         * 广告最多保留50分钟
         */
        const val MAX_AGE_MS = 1000 * 50 * 60L

        const val CLEANUP_INTERVAL_MS = 1000 * 30L
    }

    /**
     * Shared by callers and the cleanup coroutine; ConcurrentHashMap lets the sweep remove entries
     * while requests read and write them.
     */
    private val flyweights = ConcurrentHashMap<String, AdLoader?>()

    init {
        val mutex = Mutex()
        // 定时清理过期或失效的广告缓存
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    // The first sweep runs 30 s after construction, then once every
                    // CLEANUP_INTERVAL_MS for the life of the process.
                    delay(CLEANUP_INTERVAL_MS)
                    while (true) {

                        val itr = flyweights.iterator()
                        while (itr.hasNext()) {
                            val entry = itr.next()
                            if (shouldRemove(entry.value)) {
                                // Removing through the iterator is allowed on ConcurrentHashMap
                                // while other threads change the map.
                                itr.remove()
                            }
                        }

                        delay(CLEANUP_INTERVAL_MS)
                    }
                }
            }
        }
    }

    /**
     * Returns true when the entry should leave the map, and destroys it first in some cases.
     */
    private fun shouldRemove(adFlyweight: AdLoader?): Boolean {
        // An entry is kept only when it is non-null, younger than MAX_AGE_MS, and either not an
        // AbstractFlyweightAd or in a state other than 3 to 6; for example, a 10-minute-old ad in
        // state 2 stays.
        if ((adFlyweight != null && SystemClock.elapsedRealtime() - adFlyweight.createdTime < MAX_AGE_MS) &&
            (adFlyweight !is AbstractFlyweightAd || adFlyweight.adKind !in arrayOf(3, 4, 5, 6))
        ) {
            return false
        }

        /**
         * 超过50分钟或状态为5时销毁
         */
        if ((adFlyweight != null && SystemClock.elapsedRealtime() - adFlyweight.createdTime >= MAX_AGE_MS)
            || adFlyweight is AbstractFlyweightAd && adFlyweight.adKind == 5
        ) {
            Logger.loggerInstance.entry(StringDecoder.decode("", "")).debug(StringDecoder.decode("", "") + adFlyweight + StringDecoder.decode("", "") + adFlyweight.adKind)

            adFlyweight.destroy()
        }

        return true
    }

    /**
     * 如果没有存在广告缓存，创建广告缓存
     */
    private fun getOrCreate(adInfo: AdPlacement): AdLoader? {
        // For example, id "abc" at 320x50 gives "abc_320_50"; a null id becomes "null_320_50" by
        // string concatenation.
        val key = adInfo.platformAdId + "_" + adInfo.adWidth + "_" + adInfo.adHeight
        // An existing entry under the key is returned as it is, whatever its state, so callers
        // must evict stale entries first.
        if (!flyweights.containsKey(key)) {
            val provider = AdProviderRegistry.displayFor(adInfo.platformKey?.platformId)
            if (provider == null) {
                Logger.loggerInstance.entry(StringDecoder.decode("", "")).warn(StringDecoder.decode("", "") + adInfo.platformKey?.platformId)
                // The failure is cached under the key, so later calls get the same FailedAdLoader
                // until it ages out.
                flyweights[key] = FailedAdLoader(ApiError7001())
            } else {

                //判断主进程初始化必要操作是否正常执行
                if (!provider.isMainThreadLoaded || !provider.isBackgroundLoaded) {
                    provider.initialize(SdkEnvironment.context)
                }

                Logger.loggerInstance.entry(StringDecoder.decode("", ""))
                    .info(StringDecoder.decode("", "") + provider::class.simpleName)

                val flyweightAd = provider.createAdapterFor(adInfo)

                if (flyweightAd == null) {
                    Logger.loggerInstance.entry(StringDecoder.decode("", ""))
                        .warn(StringDecoder.decode("", "") + adInfo.modelId)

                    // A null adapter is cached as a FailedAdLoader with ApiError7002, in the same
                    // way as a missing provider.
                    flyweights[key] = FailedAdLoader(ApiError7002())
                } else {
                    flyweights[key] = flyweightAd
                    Logger.loggerInstance.entry(StringDecoder.decode("", ""))
                        .info(StringDecoder.decode("", "") + flyweightAd::class.simpleName + StringDecoder.decode("", "") + adInfo)
                }
            }
        }
        return flyweights[key]
    }

    /** Drops every cached ad object, so the next request for a slot loads anew. */
    fun clear() {
        flyweights.clear()
    }

    /**
     * Returns the price of an AbstractFlyweightAd entry, or null when the slot has no such entry.
     */
    fun getAdCode(platformAdId: String?, adWidth: Int, adHeight: Int): Int? {
        val flyweight = flyweights[platformAdId + "_" + adWidth + "_" + adHeight]

        return if (flyweight is AbstractFlyweightAd) {
            flyweight.getPrice()
        } else {
            null
        }
    }

    fun isLoaded(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val flyweight = flyweights[platformAdId + "_" + adWidth + "_" + adHeight]
        // State 2 means loaded here; fetchAd hands a state-2 loader back without loading again.
        return flyweight != null && flyweight.adKind == 2
    }

    fun isLoading(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val flyweight = flyweights[platformAdId + "_" + adWidth + "_" + adHeight]
        // State 1 means a load is in progress; fetchAd only attaches a callback in that state.
        return flyweight != null && flyweight.adKind == 1
    }

    /**
     * 向广告发起请求
     */
    fun requestAd(
        adTrackData: AdRequest,
        flyweightCallback: AdFlyweightListener?,
        adWidth: Int,
        adHeight: Int,
        extra: Map<String, String>?
    ): AdLoader? {
        // modelId is converted with toInt and the extra map is serialized to a JSON string for the
        // placement.
        val adInfo = AdPlacement(
            adTrackData.slotId,
            adTrackData.platformKey,
            adTrackData.platformAdId,
            adTrackData.modelId?.toInt(),
            extra.toJsonObject().toString(),
            adWidth,
            adHeight
        )
        val flyweight = getOrCreate(adInfo)

        if (flyweight == null) {
            // A null loader is reported to the listener as ApiError7003 rather than returned
            // silently.
            flyweightCallback?.onLoaded(FailedAdLoader(ApiError7003()))
        } else {
            if (flyweight is AbstractFlyweightAd) {
                // The callback is registered before load() is called, so a result that arrives at
                // once still reaches the listener.
                flyweight.addLoadCallback(object : AdLoadCallback {
                    override fun onFailure(adError: ApiError) {
                        flyweightCallback?.onLoaded(FailedAdLoader(adError))
                    }

                    override fun onSuccess() {
                        flyweightCallback?.onLoaded(flyweight)
                    }
                })
                flyweight.load()
            } else {
                // Loaders of other types are delivered at once with no load.
                flyweightCallback?.onLoaded(flyweight)
            }
        }
        // Writes the loader back under the same key that getOrCreate built from platformAdId and
        // size.
        flyweights[adTrackData.platformAdId + "_" + adWidth + "_" + adHeight] = flyweight
        return flyweight
    }

    /**
     * 拉取广告调用，加载广告
     * 如果有相同的广告缓存可以直接展示
     */
    fun fetchAd(
        adTrackData: AdRequest,
        adFlyweightCallback: AdFlyweightListener,
        adWidth: Int,
        adHeight: Int,
        extra: Map<String, String>?
    ) {
        val key = adTrackData.platformAdId + "_" + adWidth + "_" + adHeight

        // Evicting first means an aged-out or failed-state entry is never handed to the caller.
        if (shouldRemove(flyweights[key])) {
            flyweights.remove(key)
        }

        val flyweight = flyweights[key]

        if (flyweight == null) {
            Logger.loggerInstance.entry(StringDecoder.decode("", ""))
                .info("${StringDecoder.decode("", "")}$key")

            requestAd(adTrackData, adFlyweightCallback, adWidth, adHeight, extra)
        } else {
            if (flyweight is AbstractFlyweightAd) {
                Logger.loggerInstance.entry(StringDecoder.decode("", ""))
                    .info("${StringDecoder.decode("", "")}$key${StringDecoder.decode("", "")}${flyweight.adKind}")

                when (flyweight.adKind) {
                    // State 0 has not started loading, so the callback is attached and a load is
                    // started.
                    0 -> {
                        flyweight.addLoadCallback(object : AdLoadCallback {
                            override fun onFailure(adError: ApiError) {
                                adFlyweightCallback.onLoaded(FailedAdLoader(adError))
                            }

                            override fun onSuccess() {
                                adFlyweightCallback.onLoaded(flyweight)
                            }
                        })
                        flyweight.load()
                    }

                    // The load is already running, so only a callback is added and load() is not
                    // called again.
                    1 -> {
                        flyweight.addLoadCallback(object : AdLoadCallback {
                            override fun onFailure(adError: ApiError) {
                                adFlyweightCallback.onLoaded(FailedAdLoader(adError))
                            }

                            override fun onSuccess() {
                                adFlyweightCallback.onLoaded(flyweight)
                            }
                        })
                    }

                    2 -> {
                        adFlyweightCallback.onLoaded(flyweight)
                    }

                    // shouldRemove above already evicts states 3 to 6, so these branches run only
                    // if the state changes after that check.
                    3, 4 -> {
                        flyweights.remove(key)
                        requestAd(
                            adTrackData,
                            adFlyweightCallback,
                            adWidth,
                            adHeight,
                            extra
                        )
                    }

                    5, 6 -> {
                        flyweights.remove(key)

                        requestAd(
                            adTrackData,
                            adFlyweightCallback,
                            adWidth,
                            adHeight,
                            extra
                        )
                    }
                }
            } else {
                Logger.loggerInstance.entry(StringDecoder.decode("", "")).warn(StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + flyweight)
                // Loaders that are not an AbstractFlyweightAd are handed back unchanged, after the
                // warning log.
                adFlyweightCallback.onLoaded(flyweight)
            }
        }
    }
}
