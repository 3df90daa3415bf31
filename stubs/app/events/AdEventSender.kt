// Stand-in for the vendor data-reporting SDK (the event sender) that app.util3.AppInitializer
// initialises; no registry serves it. It records the events the app reports and, once initialised,
// forwards them to the sink the app registered. The app reaches it under several names
// (getInstance(), sender(), getTracker(), getConfig(), ServiceRegistry …): all are this one sender.
package app.events

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.json.JSONObject
import java.util.UUID

object AdEventSender {

    class Event(val name: String, val fields: Map<String, Any?>, val elapsedMillis: Long = SystemClock.elapsedRealtime()) {
        override fun toString() = "$name $fields"
    }

    private const val MAX_RECORDED = 500

    private var application: Application? = null
    private var sink: AdEventSink? = null
    private val pending = ArrayDeque<Event>()
    private val recordedEvents = ArrayDeque<Event>()

    var options: Options? = null
        private set
    var initialized = false
        private set
    var lastActiveMillis = 0L
        private set
    var featureAccessCount = 0
        private set
    var clockAccessCount = 0
        private set

    /** The events forwarded to the sink so far (the latest [MAX_RECORDED]). */
    val recorded: List<Event>
        @Synchronized get() = recordedEvents.toList()

    @JvmStatic
    fun init(application: Application, options: Options, sink: AdEventSink, callback: Callback) {
        synchronized(this) {
            this.application = application
            this.options = options
            this.sink = sink
            initialized = true
        }
        Handler(Looper.getMainLooper()).post {
            flush()
            callback.onInitComplete()
        }
    }

    // The names the app reaches the sender by.
    @JvmStatic fun getInstance(): AdEventSender = this
    @JvmStatic fun get(): AdEventSender = this
    @JvmStatic fun sender(): AdEventSender = this
    @JvmStatic fun getSender(): AdEventSender = this
    @JvmStatic fun getTracker(): AdEventSender = this
    @JvmStatic fun getConfig(): AdEventSender = this
    @JvmStatic fun getService(): AdEventSender = this
    @JvmStatic fun getServerCache(): AdEventSender = this
    val tracker: AdEventSender
        @JvmName("tracker") get() = this
    val AdEventSender: AdEventSender get() = this

    /** Hands every pending event to the sink, once the sender is initialised. */
    fun flush() {
        val events = synchronized(this) {
            val target = sink
            if (!initialized || target == null) return
            val out = pending.toList()
            pending.clear()
            out.forEach { event ->
                recordedEvents.addLast(event)
                if (recordedEvents.size > MAX_RECORDED) recordedEvents.removeFirst()
            }
            out to target
        }
        events.first.forEach { events.second.onEvent(it) }
    }

    fun refresh() = flush()
    fun ensureInitialized() = flush()
    fun preload() = flush()
    fun init() = flush()
    fun initialize() = flush()
    fun config() = flush()
    fun sendEvent() = flush()
    fun load() = flush()

    /** Forgets the events recorded so far. */
    @Synchronized
    fun clear() = recordedEvents.clear()

    /** The app is in use: remembered and reported. */
    fun markActive() {
        lastActiveMillis = SystemClock.elapsedRealtime()
        record("active", emptyMap())
    }

    @Synchronized
    fun logFeatureAccess() {
        featureAccessCount++
    }

    @Synchronized
    fun logClockAccess() {
        clockAccessCount++
    }

    /** The id this install reports under: made once and kept in the app's preferences. */
    fun track(): String {
        flush()
        val context = application ?: return ""
        val prefs = context.getSharedPreferences("ad_event_sender", Context.MODE_PRIVATE)
        return prefs.getString("distinct_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("distinct_id", it).apply() }
    }

    @JvmStatic
    fun report(action: String, category: String, takeTime: Long, params: Map<String, Any>?, needReportPrevious: Boolean) =
        record(action, mapOf("category" to category, "takeTime" to takeTime, "params" to params, "needReportPrevious" to needReportPrevious))

    @JvmStatic
    fun sendAction(
        type: AdActionType, uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String,
        waterfallPlatformId: Int, waterfallId: String, price: Int, result: Int, timeLength: Long, requestId: String
    ) = record(
        "ad_" + type.name.lowercase(),
        mapOf(
            "type" to type.typeCode, "uuid" to uuid, "slotId" to slotId, "modelId" to modelId, "platformId" to platformId,
            "adId" to adId, "waterfallPlatformId" to waterfallPlatformId, "waterfallId" to waterfallId, "price" to price,
            "result" to result, "timeLength" to timeLength, "requestId" to requestId
        )
    )

    @JvmStatic
    fun sendLoadedWithContent(
        uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String,
        waterfallPlatformId: Int, waterfallId: String, price: Int, contentModelId: Int, content: String
    ) = record(
        "ad_loaded_content",
        mapOf(
            "uuid" to uuid, "slotId" to slotId, "modelId" to modelId, "platformId" to platformId, "adId" to adId,
            "waterfallPlatformId" to waterfallPlatformId, "waterfallId" to waterfallId, "price" to price,
            "contentModelId" to contentModelId, "content" to content
        )
    )

    @JvmStatic
    fun sendLoaded(uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String) = record(
        "ad_loaded",
        mapOf("uuid" to uuid, "slotId" to slotId, "modelId" to modelId, "platformId" to platformId, "adId" to adId)
    )

    @JvmStatic
    fun sendSlotPrice(slotId: Int, platformId: Int, adId: String, price: Int) = record(
        "ad_slot_price",
        mapOf("slotId" to slotId, "platformId" to platformId, "adId" to adId, "price" to price)
    )

    @JvmStatic
    fun sendError(
        uuid: String, slotId: Int, modelId: Int, platformId: Int, platformAdId: String, price: Int,
        code0: Int, code1: Int, message: String, impressionCount: Int
    ) = record(
        "ad_error",
        mapOf(
            "uuid" to uuid, "slotId" to slotId, "modelId" to modelId, "platformId" to platformId,
            "platformAdId" to platformAdId, "price" to price, "code0" to code0, "code1" to code1,
            "message" to message, "impressionCount" to impressionCount
        )
    )

    private fun record(name: String, fields: Map<String, Any?>) {
        synchronized(this) { pending.addLast(Event(name, fields)) }
        flush()
    }
}
