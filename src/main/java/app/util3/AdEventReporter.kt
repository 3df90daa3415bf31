/*
 * Listens to ad platform callbacks and turns each one into reporting. onAdClose, onAdBidWin,
 * onAdReward, onAdClick and onAdBidLose each forward an action record to AdEventSender, and most
 * also bump an Analytics counter. For models 300 and 400, launchActionReport also sends a protobuf
 * report to the server on the process lifecycle scope. Rewards also drive eCPM reporting,
 * first-task price tracking and a one-time slot price report guarded by adLoadReported. Clicks on
 * slots 1012, 1013 and 1022 start a bounded reload loop stored in slotJobs, and a later reward on
 * the same slot cancels it, so that map is state shared between onAdClick and onAdReward.
 */
package app.util3

import ads.action.Analytics
import ads.flyweight.AdLoader as AdFlyweight
import PeldeDex.ImpressionCounter
import app.events.AdEventSender
import app.events.AdActionType
import adsdk.platform.TrackListener
import android.app.Activity
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAdReportDot
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account2.UserManager
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.FirstTaskManager
import app.api.ApiHub
import app.api.ApiSigner
import app.api.DeviceInfoCollector
import eventbus.EventBusProvider
import eventbus.EventBus as MessageBus
import app.config.ProtoFactory
import app.config.buildResponseFlow
import logging.Logger
import app.notification.Marker3
import app.response.TimeSync
import app.task.TaskManagerImpl
import com.b.w.mobile.ui.core.currentBuild
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class AdEventReporter : TrackListener {
    /**
     * Upper bound on load attempts per reload loop in onAdClick; with the 500 ms pause after each
     * attempt, one loop spends at least 10 × 500 = 5,000 ms in delays, plus however long each load
     * takes to call back.
     */
    private val maxRetries = 10
    /**
     * Keyed by the original slot id (1012, 1013 or 1022), not the mapped load slot. Entries are
     * added in onAdClick and removed only when onAdReward cancels a still-active job, so a
     * finished job can stay here until onAdClick overwrites it.
     */
    private val slotJobs = mutableMapOf<Int, Job>()
    /**
     * Set on the first reward with model 100, 200, 300 or 400 and never reset, so sendSlotPrice
     * runs at most once for the lifetime of this reporter instance.
     */
    private var adLoadReported = false

    /**
     * Shows produce no report here; the SHOW action type is sent from onAdClose instead.
     */
    override fun onAdShow(slotId: Int, modelId: Int, showActivity: Activity?) {
        return
    }

    override fun onAdClose(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long,
        activityTime: Long,
        showActivity: Activity?,
        requestId: String,
    ) {
        // The close callback is reported under SHOW, carrying the caller's result, duration and
        // request id.
        val actType = AdActionType.SHOW

        AdEventSender.sendAction(
            actType,
            uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            result,
            timeLength,
            requestId
        )
        Analytics.trackShow("${slotId}${StringDecoder.decode("", "")}")
        // Models 300 and 400 also count a login and send the server-side report. While the task
        // manager is not finished, they preload the next ad: 2000 after model 400, 1030 after
        // model 300.
        if (modelId in arrayOf(300, 400)) {
            UserManager.incrementLoginCount()
            launchActionReport(
                actType, uuid, slotId, platformId, adId, waterfallPlatformId,
                waterfallId, price.toLong(), result, timeLength
            )
            if (!TaskManagerImpl.instance.isFinished) {
                if (modelId == 400) {
                    AdLoader.instance.preload(2000)
                } else {
                    AdLoader.instance.preload(1030)
                }
            }
        }
        // On close only models 100 and 400 report eCPM; onAdReward covers 100 through 400.
        if (modelId == 100 || modelId == 400) {
            UserManager.reportEcpm(price)
        }
        if (slotId == 1022 && currentBuild() != StringDecoder.decode(
                "",
                ""
            ) && currentBuild() == StringDecoder.decode("", "")
        ) {
            return
        }
        
    }

    override fun onAdBidWin(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        timeLength: Long,
        requestId: String,
    ) {
        Logger.log("${StringDecoder.decode("", "")}$slotId${StringDecoder.decode("", "")}$requestId")
        // Bid wins are reported under CLOSE with the result fixed at 1, since this callback
        // carries no result of its own.
        AdEventSender.sendAction(
            AdActionType.CLOSE,
            uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            1,
            timeLength,
            requestId
        )
        Analytics.trackClose("${slotId}${StringDecoder.decode("", "")}")
    }

    override fun onAdReward(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long,
        contentMap: Map<*, *>?,
        requestId: String,
    ) {
        // Rewards are reported under LOADED before the content-dependent send below.
        AdEventSender.sendAction(
            AdActionType.LOADED,
            uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            result,
            timeLength,
            requestId
        )
        Analytics.trackLoaded("${slotId}${StringDecoder.decode("", "")}")
        if (contentMap != null && contentMap.isNotEmpty()) {
            // Each key is turned into a string with toString; org.json drops a key whose value is
            // null, so null entries vanish from the JSON.
            val paramsJson = JSONObject().apply {
                contentMap.forEach {
                    put(it.key.toString(), it.value)
                }
            }.toString()
            // A non-empty map selects the detailed send with the JSON string; a null or empty map
            // falls back to sendLoaded with ids only.
            AdEventSender.sendLoadedWithContent(
                uuid,
                slotId,
                modelId,
                platformId,
                adId,
                waterfallPlatformId,
                waterfallId,
                price,
                modelId,
                paramsJson
            )
        } else {
            AdEventSender.sendLoaded(
                uuid,
                slotId,
                modelId,
                platformId,
                adId
            )
        }
        // Only model 400 sends the server-side report on reward.
        if (modelId == 400) {
            launchActionReport(
                AdActionType.LOADED,
                uuid,
                slotId,
                platformId,
                adId,
                waterfallPlatformId,
                waterfallId,
                price.toLong(),
                result,
                timeLength
            )
        }
        if (modelId in arrayOf(100, 200, 300, 400)) {
            UserManager.reportEcpm(price)
            if (!adLoadReported) {
                adLoadReported = true
                AdEventSender.sendSlotPrice(slotId, platformId, adId, price)
            }
        }

        // Slots 1010, 1012 and 1014 feed the first-task slot tracker, but only 1010 and 1014 also
        // log and record the price below.
        if (slotId == 1010 || slotId == 1012 || slotId == 1014) {
            FirstTaskManager.AdSlotTrackerInstance.trackAdSlot(
                uuid, slotId, platformId, adId, price
            )
        }

        if (slotId == 1010 || slotId == 1014) {
            Logger.entry(StringDecoder.decode("", "")).write("${StringDecoder.decode("", "")}$price")
            FirstTaskManager.AdSlotTrackerInstance.recordPrice(price)
        }
        // 取消该槽位仍在运行的循环加载job
        if (slotId in arrayOf(
                1012,
                1013,
                1022
            )
        ) {
            // takeIf skips a job that has already finished, leaving its entry in the map; only a
            // running job is cancelled and removed.
            slotJobs[slotId]?.takeIf { it.isActive }?.let {
                it.cancel()
                slotJobs.remove(slotId)
            }
        }
    }

    override fun onAdClick(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
    ) {
        // Clicks are reported under LOAD with result 1, duration 0 and an empty request id,
        // because this callback has none of those values.
        val actType = AdActionType.LOAD
        AdEventSender.sendAction(
            actType,
            uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            1,
            0L,
            ""
        )
        Analytics.trackLoad("${slotId}${StringDecoder.decode("", "")}")
        // Models 300 and 400 also send the server-side report with the same fixed result and
        // duration.
        if (modelId in arrayOf(300, 400)) {
            launchActionReport(
                actType, uuid, slotId, platformId, adId, waterfallPlatformId,
                waterfallId, price.toLong(), 1, 0L
            )
        }

        if (slotId == 1012 || slotId == 1013 || slotId == 1022) {
            // A live loop for this slot blocks a second one; a finished job does not, and its
            // entry is overwritten below.
            if (slotId in slotJobs && slotJobs[slotId]?.isActive == true) return
            // 槽位id映射
            val peevesAdSlot = when (slotId) {
                // The else branch cannot be reached, because the enclosing check admits only these
                // three slots.
                1012 -> 10121
                1013 -> 10131
                1022 -> 10221
                else -> 0
            }
            val lifecycleOwner = ProcessLifecycleOwner.get()
            // Launched on the process-wide lifecycle scope, so the loop is not tied to any
            // activity.
            val job = lifecycleOwner.lifecycleScope.launch {
                var retryCount = 0
                // 最多尝试maxRetries次，每次间隔500ms
                while (isActive && retryCount < maxRetries) {
                    // The returned flag is ignored; each pass just waits for the load to call
                    // back, either loaded or timed out. suspendCoroutine does not react to
                    // cancellation, so a cancel from onAdReward takes effect only at the delay or
                    // the next isActive check.
                    awaitAdReady(peevesAdSlot)
                    retryCount++
                    delay(500L)
                }
            }
            // 把job缓存起来
            slotJobs[slotId] = job
        }
    }
    override fun onAdBidLose(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        timeLength: Long,
        requestId: String,
    ) {
        // Losing a bid clears the icon-change flag on the lifecycle observer singleton before
        // anything is reported.
        ApplicationLifecycleObserver.SINGLETON.canChangeIcon = false
        // Bid losses are reported under CLICK with result 1.
        val actType = AdActionType.CLICK
        AdEventSender.sendAction(
            actType,
            uuid,
            slotId,
            modelId,
            platformId,
            adId,
            waterfallPlatformId,
            waterfallId,
            price,
            1,
            timeLength,
            requestId
        )
        Analytics.trackBidLose("$slotId${StringDecoder.decode("", "")}")
        if (modelId in arrayOf(300, 400)) {
            launchActionReport(
                actType, uuid, slotId, platformId, adId, waterfallPlatformId,
                waterfallId, price.toLong(), 1, timeLength
            )
        }

        val lifecycleOwner = ProcessLifecycleOwner.get()
        val scoped = lifecycleOwner.lifecycleScope
        scoped.launch {
            // The background flag is read 500 ms after the callback, so both the log line and the
            // Marker3 post reflect the state at that later moment.
            delay(500L)
            Logger.entry(StringDecoder.decode("", "")).write(
                StringDecoder.decode("", "") + "${slotId}${StringDecoder.decode("", "")}${ApplicationLifecycleObserver.isInBackground}"
            )
            // 在后台时发布Marker3事件
            if (ApplicationLifecycleObserver.isInBackground) {
                val marker = Marker3()
                // The event is posted under Marker3's class name as the key.
                EventBusProvider.get(MessageBus::class.java).post(Marker3::class.java.name, marker, 0L)
            }
        }
    }

    /**
     * Request results are received but never reported.
     */
    override fun onAdRequestResult(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        adId: String,
        waterfallPlatformId: Int,
        waterfallId: String,
        price: Int,
        result: Int,
        timeLength: Long,
    ) {
    }

    override fun onAdError(
        uuid: String,
        slotId: Int,
        modelId: Int,
        platformId: Int,
        platformAdId: String,
        price: Int,
        code0: Int,
        code1: Int,
        fullMessage: String,
    ) {
        // Code -8 in either position writes a detailed log line with the slot, model, platform, ad
        // id, both codes and the message.
        if (code0 == -8 || code1 == -8) {
            Logger.entry(StringDecoder.decode("", "")).write(StringBuilder().apply {
                append(StringDecoder.decode("", ""))
                append(slotId)
                append(StringDecoder.decode("", ""))
                append(modelId)
                append(StringDecoder.decode("", ""))
                append(platformId)
                append(StringDecoder.decode("", ""))
                append(platformAdId)
                append(StringDecoder.decode("", ""))
                append(code0)
                append(StringDecoder.decode("", ""))
                append(code1)
                append(StringDecoder.decode("", ""))
                append(fullMessage)
            }.toString())
        }
        // Every error is sent whatever its code, together with the current
        // ImpressionCounter.count.
        AdEventSender.sendError(
            uuid,
            slotId,
            modelId,
            platformId,
            platformAdId,
            price,
            code0,
            code1,
            fullMessage,
            ImpressionCounter.count
        )
    }
    /**
     * Sends one protobuf report for an ad action in a coroutine and returns immediately. Callers
     * pass waterfallPlatformId as the Int waterfallId (sent as wfid) and the waterfall id string
     * as wfId (sent as wfadid), with the price widened to Long.
     */
    private fun launchActionReport(
        actionType: AdActionType,
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        waterfallId: Int,
        wfId: String,
        price: Long,
        result: Int,
        timeLength: Long,
    ) {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycleScope.launch {
            // The timestamp is elapsed milliseconds divided by 1000 with integer division, e.g.
            // 12,345 ms becomes 12.
            val commonRequest = RewardAdReportDot.TaskReportDotRequest.newBuilder()
                .setCommon(DeviceInfoCollector.buildCommonParams())
                .setTs(TimeSync.instance.elapsedMillis() / 1000) // 秒级时间戳
                .setUuid(uuid)
                .setActtype(actionType.typeCode)
                .setSlotid(slotId)
                .setPfid(platformId)
                .setPfadid(adId)
                .setWfid(waterfallId)
                .setWfadid(wfId)
                .setPr(price)
                .setResult(result)
                .setTl(timeLength)
                .build()
            // Sent through the signed API hub with a device common block, so each report carries
            // the device parameters built at send time.
            val call = ApiHub.sendMessage(StringDecoder.decode("", ""), commonRequest)
            val converter = ProtoFactory.create(Response.CommonResponse::class.java)
            // The response flow is collected with empty handlers: catch swallows any error and the
            // response is dropped, so failed reports leave no trace.
            call.buildResponseFlow(converter)
                .catch {}
                .collect {}
        }
    }

    // 广告回调onAdLoaded时返回false，onTimeout时返回true
    suspend fun awaitAdReady(adSlot: Int): Boolean = suspendCoroutine { cont ->
        val callback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                // A successful load yields false, so a true result means only that the load timed
                // out.
                cont.resume(false)
            }
            override fun onTimeout() {
                cont.resume(true)
            }
        }
        // The continuation may resume only once, so exactly one of the two callbacks must fire; if
        // neither does, the caller stays suspended.
        AdLoader.instance.loadAd(adSlot, 0, 0, callback)
    }
}
