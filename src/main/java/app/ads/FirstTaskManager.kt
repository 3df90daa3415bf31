package app.ads

import androidx.core.app.proto.FirstTask
import androidx.core.app.proto.Response
import app.api.ApiHub
import app.api.DeviceInfoCollector
import app.config.ProtoFactory
import app.config.buildResponseFlow
import app.prefs.PreferenceStore
import app.reward.task.AdRecord
import app.util3.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONException

class FirstTaskManager {

    fun applyNoviceStatus(noviceFlag: Int) {
        PreferenceStore.getInstance().putBoolean(noviceKey, noviceFlag == 1)
    }

    fun zeros(n: Int): String {
        return (1..n).joinToString(separator = "") { "0" }
    }

    fun getCount(): Int {
        return PreferenceStore.getInstance().getInt(countKey, 0)
    }

    fun getCachedStatus(): Int? = cachedStatus

    fun loadAdBid(): AdBid? {
        val raw: String =
            PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), "")
        return parse(raw)
    }

    fun getAdRecord(): AdRecord? = adRecord

    fun hasExceededLimit(): Boolean =
        getCount() > 2500

    fun isDone(): Boolean =
        PreferenceStore.getInstance().getBoolean(doneKey, true)

    fun isFlagSet(): Boolean = flagSet

    fun isNoviceAndDone(): Boolean =
        isNovice() && isDone()

    fun isNovice(): Boolean =
        PreferenceStore.getInstance().getBoolean(noviceKey, true)

    fun clearFlag() {
        flagSet = false
    }

    fun setFlag() {
        flagSet = true
    }

    fun resetDone() {
        PreferenceStore.getInstance().putBoolean(doneKey, false)
    }

    fun fetchStatus() {
        val dev = DeviceInfoCollector.buildCommonParams()
        val req = FirstTask.GetFirstTaskStatusReq.newBuilder()
            .setCommon(dev)
            .build()

        GlobalScope.launch {
            val url = StringDecoder.decode("", "")
            val request = ApiHub.sendMessage(url, req)
            val emptyMsg = ProtoFactory.create<Response.CommonResponse>()

            buildResponseFlow<Response.CommonResponse>(
                baseUrl = "",
                endpoint = "",
                outputType = emptyMsg,
                request = request,
                inputType = emptyMsg
            ).catch { /*报错也不需要理会*/ }
                .collect { resp ->
                    if (resp.code == 200) {
                        val parsed = FirstTask.GetFirstTaskStatusResp.parseFrom(resp.data.value.toByteArray())
                        AdSlotTrackerInstance.applyNoviceStatus(parsed.status)
                    }
                }
        }
    }

    @Throws(JSONException::class)
    fun saveAdBid(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Int
    ) {
        if (!PreferenceStore.getInstance().contains(StringDecoder.decode("", ""))) {
            val bid = AdBid(uuid, slotId, platformId, adId, price)
            PreferenceStore.getInstance()
                .putString(StringDecoder.decode("", ""), bid.toJson().toString())
        }
    }

    fun setCount(value: Int) {
        PreferenceStore.getInstance().putInt(countKey, value)
    }

    fun setCachedStatus(value: Int?) {
        cachedStatus = value
    }

    fun setAdRecord(value: AdRecord?) {
        adRecord = value
    }

    // The saved first ad bid, the recorded price and the status slot under the names the callers use
    fun isTracked(): Boolean = loadAdBid() != null

    fun trackAdSlot(uuid: String, slotId: Int, platformId: Int, adId: String, price: Int) =
        saveAdBid(uuid, slotId, platformId, adId, price)

    fun recordPrice(price: Int) = setCount(price)

    fun currentBid(): AdBid? = loadAdBid()

    fun getBid(): AdBid? = loadAdBid()

    fun currentReward(): AdBid? = loadAdBid()

    fun getCachedBid(): AdBid? = loadAdBid()

    fun keyFirstDay(n: Int): String = zeros(n)

    var slot: Int?
        get() = cachedStatus
        set(value) { cachedStatus = value }

    companion object {
        @JvmField val doneKey   = StringDecoder.decode("", "")
        @JvmField val noviceKey = StringDecoder.decode("", "")
        @JvmField val countKey  = StringDecoder.decode("", "")
        @JvmField val AdSlotTrackerInstance = FirstTaskManager()
        @JvmField var flagSet: Boolean = false
        @JvmField var cachedStatus: Int? = null
        @JvmField var adRecord: AdRecord? = null

        val instance get() = AdSlotTrackerInstance

        // Novice and first task done: the background notification is on
        val enabled: Boolean get() = AdSlotTrackerInstance.isNoviceAndDone()

        fun start() = AdSlotTrackerInstance.fetchStatus()

        val totalAdClicks: Int get() = AdSlotTrackerInstance.getCount()

        val isEligible: Boolean get() = AdSlotTrackerInstance.hasExceededLimit()

        fun slotName(n: Int): String = AdSlotTrackerInstance.zeros(n)

        fun lastAd(): AdBid? = AdSlotTrackerInstance.loadAdBid()

        fun markInitialized() = AdSlotTrackerInstance.setFlag()

        var initialized: Boolean
            get() = flagSet
            set(value) { flagSet = value }

        var ready: Boolean
            get() = flagSet
            set(value) { flagSet = value }

        var firstTaskPending: Boolean
            get() = flagSet
            set(value) { flagSet = value }

        var lastRecord: AdRecord?
            get() = adRecord
            set(value) { adRecord = value }

        var currentRecord: AdRecord?
            get() = adRecord
            set(value) { adRecord = value }

        val taskTag: AdRecord? get() = adRecord

        val REPORT_CALLBACK: AdRecord? get() = adRecord
    }
}
