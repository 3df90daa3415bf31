package app.response

import app.config.LifecycleScopes
import app.config.ProtoFactory
import app.config.buildResponseFlow
import app.util3.StringDecoder
import app.proto.ProtoClient
import androidx.lifecycle.ProcessLifecycleOwner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Handles time synchronization between local device and remote server.
 */
object TimeSync {

    private val tag = StringDecoder.decode("", "")
    private const val refreshIntervalMs = 1800000

    private var serverTime: Long = 0L
    private var syncedAtMillis: Long = 0L

    /**
     * Returns the current server time in milliseconds, estimated from the last synchronization.
     */
    fun getElapsedMillis(): Long = System.currentTimeMillis() - syncedAtMillis

    val instance: TimeSync get() = this

    @get:JvmName("elapsedMillisValue")
    val elapsedMillis: Long get() = getElapsedMillis()

    fun elapsedMillis(): Long = getElapsedMillis()

    fun now(): Long = getElapsedMillis()

    fun nowMillis(): Long = getElapsedMillis()

    fun currentTimeMillis(): Long = getElapsedMillis()

    val nativeCurrentTimeMillis: Long get() = getElapsedMillis()

    /**
     * Triggers a time fetch if the refresh interval has passed.
     *
     * @param ignoreInterval If true, fetches immediately regardless of the interval.
     */
    fun fetchIfStale(ignoreInterval: Boolean = false) {
        // serverTime is in seconds, getElapsedMillis() in milliseconds
        if (getElapsedMillis() - serverTime * 1000 > refreshIntervalMs || ignoreInterval) {
            val owner = ProcessLifecycleOwner.get()
            LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
                val request = ProtoClient.factory.create(StringDecoder.decode("", ""))
                val parser = ProtoFactory.create(String::class.java)
                request.buildResponseFlow(parser)
                    .catch { }
                    .collect(ServerTimeCollector)
            }
        }
    }

    private object ServerTimeCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val response = parseTimeResponse(value) ?: return
            serverTime = response?.data?.timestamp ?: 0L
            syncedAtMillis = System.currentTimeMillis() - (response?.data?.timestamp ?: 0L) * 1000
        }
    }

    private val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)

    /**
     * Formats a duration in seconds as hours, minutes and seconds.
     */
    fun formatDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format(StringDecoder.decode("", ""), hours, minutes, remainingSeconds)
    }

    fun formatNow(): String {
        return dateFormat.format(Date())
    }

    fun getWeekdayName(time: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> StringDecoder.decode("", "")
            Calendar.MONDAY -> StringDecoder.decode("", "")
            Calendar.TUESDAY -> StringDecoder.decode("", "")
            Calendar.WEDNESDAY -> StringDecoder.decode("", "")
            Calendar.THURSDAY -> StringDecoder.decode("", "")
            Calendar.FRIDAY -> StringDecoder.decode("", "")
            Calendar.SATURDAY -> StringDecoder.decode("", "")
            else -> ""
        }
    }

    fun getWeekdayLabel(time: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> StringDecoder.decode("", "")
            Calendar.MONDAY -> StringDecoder.decode("", "")
            Calendar.TUESDAY -> StringDecoder.decode("", "")
            Calendar.WEDNESDAY -> StringDecoder.decode("", "")
            Calendar.THURSDAY -> StringDecoder.decode("", "")
            Calendar.FRIDAY -> StringDecoder.decode("", "")
            Calendar.SATURDAY -> StringDecoder.decode("", "")
            else -> ""
        }
    }

    fun formatTime(time: Long, pattern: String?): String {
        val date = Date(time)
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(date)
    }
}
