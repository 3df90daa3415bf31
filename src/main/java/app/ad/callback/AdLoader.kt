package app.ad.callback

import ZalriTec.AdConfig
import ZalriTec.AdRecord
import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdFlyweightCache
import ads.flyweight.AdFlyweightListener
import ads.flyweight.AdLoader as AdFlyweightLoader
import ads.flyweight.AdRequest
import ads.feed.BuilderUtils as LogMessageBuilder
import adsdk.platform.SdkLauncher
import app.cache.AdLoadListener
import app.cache.SlotManager
import logging.Logger as Logging
import app.platform.PlatformRegistry
import app.util3.Strings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AdLoader private constructor() {
    companion object {

        @get:JvmName("instance")
        val instance: AdLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdLoader()
        }

        /** [instance] under the name most callers use. */
        @JvmStatic
        fun getInstance(): AdLoader = instance

        /** [instance] under the name some callers use. */
        val lazyInstance: AdLoader
            get() = instance
    }
    private var adEventCallback: EventCallback? = null
    fun getAdEventCallback(): EventCallback? {
        return adEventCallback
    }
    fun setAdEventCallback(adEventCallback: EventCallback) {
        this.adEventCallback = adEventCallback
    }
    fun setAdEventCallbackNullable(callback: EventCallback?) {
        adEventCallback = callback
    }
    fun clearCache() {
        AdFlyweightCache.instance.clear()
    }

    fun loadAd(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        adFallOutCallback: AdCallback? = null,
        coroutineScope: CoroutineScope = GlobalScope,
        ) {
        Logging.forTag(Strings.decrypt("", "")).info(
            LogMessageBuilder.build(
                "",
                "",
                StringBuilder(),
                slotId
            )
        )

        SlotManager.inst.requestSlot(object : AdLoadListener {
            override fun onLoaded(adReq: AdConfig?) {
                if (slotId == 1010 ) {
                    adEventCallback?.onEvent(Strings.decrypt("", ""))
                }

                if (!SdkLauncher.inited) {
                    coroutineScope.launch(Dispatchers.Main) {
                        adFallOutCallback?.onTimeout()
                    }
                    return
                }

                if (adReq == null) {
                    coroutineScope.launch(Dispatchers.Main) {
                        adFallOutCallback?.onTimeout()
                    }
                    return
                }
                val adDataList =
                    adReq.adList?.firstOrNull {
                        it?.slotId == slotId
                    }
                        ?.priceAD
                        ?.waterfall

                if (adDataList == null || adDataList.isEmpty()) {
                    Logging.forTag(Strings.decrypt("", "")).warn(
                        slotId.toString() + Strings.decrypt("", "")
                    )
                    coroutineScope.launch(Dispatchers.Main) {
                        adFallOutCallback?.onTimeout()
                    }
                    return
                }else{
                    if (slotId == 1010) {
                        adEventCallback?.onEvent(Strings.decrypt("", ""))
                    }
                }
                coroutineScope.launch(Dispatchers.Main) {

                if (slotId == 1010) {
                    adEventCallback?.onEvent(Strings.decrypt("", ""))
                }
                // Request every waterfall entry concurrently, then keep the highest-priced loaded ad.
                val deferredAdList = adDataList.map { adData ->
                    async {
                        loadAdOnce(slotId, adWidth, adHeight, adData)
                    }
                }
                val adList = deferredAdList.map { it.await() }.filterIsInstance<AbstractFlyweightAd>()
                adList.forEach { ad ->
                    Logging.forTag(Strings.decrypt("", "")).log(
                         Strings.decrypt("", "")    + slotId + Strings.decrypt("", "") + (ad.adInfo.platformAdId) + Strings.decrypt("", "") + (ad.getPrice()))
                }
                val theAd = adList.maxByOrNull {
                    val price = it.getPrice()
                    price
                }
                if (theAd != null) {

                    Logging.forTag(Strings.decrypt("", "")).log(
                        Strings.decrypt("", "") + theAd.adInfo.platformKey?.platformId + Strings.decrypt("", "") + (theAd.adInfo.platformAdId) + Strings.decrypt("", "") + (theAd.getPrice()))
                    adFallOutCallback?.onAdLoaded(theAd)
                } else {
                    adFallOutCallback?.onTimeout()
                }
                }
            }
        })
    }

    fun fetchAdIdForSlot(slotId: Int): Int? {
        return fetchAdId(slotId, 0, 0)
    }

    fun fetchAdId(slotId: Int, adWidth: Int, adHeight: Int): Int? {
        val adReq = SlotManager.inst.findSlot(slotId)
        val adDataList = ArrayList<AdRecord?>()
        if (adReq?.biddingAD?.waterfall != null) {
            adDataList.addAll(adReq.biddingAD?.waterfall!!)
        }

        if (adReq?.priceAD?.waterfall != null) {
            adDataList.addAll(adReq.priceAD?.waterfall!!)
        }
        if (adReq?.bottomAD?.waterfall != null) {
            adDataList.addAll(adReq.bottomAD?.waterfall!!)
        }

        if (adDataList.isEmpty()) return null
        val adData = adDataList[0]
        return AdFlyweightCache.instance.getAdCode(adData?.adId, adWidth, adHeight)
    }

    fun hasAd(slotId: Int): Boolean {
        return hasAd(slotId, 0, 0)
    }

    fun hasAd(slotId: Int, adWidth: Int, adHeight: Int): Boolean {
        val adReq = SlotManager.inst.findSlot(slotId)
        val adDataList = ArrayList<AdRecord?>()
        if (adReq?.biddingAD?.waterfall !=null) {
            adDataList.addAll(adReq.biddingAD?.waterfall!!)
        }

        if (adReq?.priceAD?.waterfall !=null) {
            adDataList.addAll(adReq.priceAD?.waterfall!!)
        }
        if (adReq?.bottomAD?.waterfall !=null) {
            adDataList.addAll(adReq.bottomAD?.waterfall!!)
        }

        if (adDataList.isEmpty()) return false
        return adDataList.any { AdFlyweightCache.instance.isLoaded(it?.adId, adWidth, adHeight) }
    }

    fun canShowAd(slotId: Int): Boolean {
        return canShowAd(slotId, 0, 0)
    }

    fun canShowAd(slotId: Int, adWidth: Int, adHeight: Int): Boolean {
        val adReq = SlotManager.inst.findSlot(slotId)
        val adDataList = ArrayList<AdRecord?>()
        if (adReq?.biddingAD?.waterfall !=null) {
            adDataList.addAll(adReq.biddingAD?.waterfall!!)
        }
        if (adReq?.priceAD?.waterfall !=null) {
            adDataList.addAll(adReq.priceAD?.waterfall!!)
        }
        if (adReq?.bottomAD?.waterfall !=null) {
            adDataList.addAll(adReq.bottomAD?.waterfall!!)
        }
        if (adDataList.isEmpty()) return false

        return adDataList.any { AdFlyweightCache.instance
            .isLoaded(it?.adId, adWidth, adHeight) }
    }

    fun loadParallelAds(
        slotId: Int,
        adReqKey: Int,
        adDataList: List<AdRecord>,
        parallelAdFlyweightCallback: AdFlyweightListener,
        adWidth: Int,
        adHeight: Int
    ) {
        val callback = ParallelAdCallback(parallelAdFlyweightCallback, adDataList.size)
        for (adData in adDataList) {
            val request = AdRequest(
                slotId,
                PlatformRegistry.getPlatform(adData.platformId),
                adData.adId,
                adData.model
            )
            AdFlyweightCache.instance.fetchAd(
                request,
                callback,
                adWidth,
                adHeight,
                adData.extra
            )
        }
    }

    /** [refreshAd] under the names other callers use: loads the slot's ad into the cache. */
    fun preload(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) = refreshAd(slotId, adWidth, adHeight)

    fun preloadAd(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) = refreshAd(slotId, adWidth, adHeight)

    fun refreshAd(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) {
        Logging.forTag(Strings.decrypt("", "")).info(
            LogMessageBuilder.build(
                "",
                "",
                StringBuilder(),
                slotId
            )
        )
        loadAd(slotId, adWidth, adHeight)
    }

    private suspend fun loadAdOnce(slotId: Int, adWidth: Int, adHeight: Int, adData: AdRecord?):AdFlyweightLoader?{
        return suspendCoroutine { continuation ->

        if (slotId == 1010 ) {
            adEventCallback?.onEvent(Strings.decrypt("", ""))
        }
        Logging.forTag(Strings.decrypt("", "")).log(Strings.decrypt("", "") + slotId + Strings.decrypt("", "") + adData)
        val request = AdRequest(
            slotId,
            PlatformRegistry.getPlatform(adData?.platformId),
            adData?.adId,
            adData?.model
        )

        AdFlyweightCache.instance.fetchAd(request, object : AdFlyweightListener {
            override fun onLoaded(adFlyweight: AdFlyweightLoader?) {
                if (adFlyweight is AbstractFlyweightAd) {
                    Logging.forTag(Strings.decrypt("", "")).log(
                        Strings.decrypt("", "") + slotId + Strings.decrypt("", "")+ adData?.model + Strings.decrypt("", "")+ (adFlyweight.getPrice())
                    )
                } else {
                    Logging.forTag(Strings.decrypt("", "")).log(
                        Strings.decrypt("", "") + slotId + Strings.decrypt("", "") + (adData?.model)
                    )
                }
                continuation.resume(adFlyweight)
            }

        }, adWidth, adHeight, adData?.extra)


       }
    }
}
