/*
 * Holds the process-wide Android context and configuration, plus display and time helpers built on
 * them. appContext must be set before any helper reads context, since the getter throws on null.
 * An unset config falls back to a lazily built default ClusterConfig.
 */
package adsdk.platform

import app.calendar.CalendarHelper as CalendarAdjuster
import android.annotation.SuppressLint
import android.content.Context
import java.util.Calendar

@SuppressLint("StaticFieldLeak")
object SdkEnvironment {
    var appContext: Context? = null

    var config: ClusterConfig? = null

    private val defaultConfigLazy = lazy { ClusterConfig.Builder().build() }
    val defaultConfig: ClusterConfig get() = defaultConfigLazy.value

    fun getConfigOrDefault(): ClusterConfig = config ?: defaultConfig

    val context: Context
        get() = appContext!!

    fun dpToPx(dp: Float): Float {
        val density = context.resources.displayMetrics.density
        // The added 0.5 rounds when callers truncate to int: 10 dp at density 2.0 gives 20.5.
        return dp * density + 0.5f
    }

    fun pxToDp(px: Float): Float {
        val density = context.resources.displayMetrics.density
        // Same rounding offset: 30 px at density 3.0 gives 10.5.
        return px / density + 0.5f
    }

    fun truncateToHour(timestamp: Long): Long {
        val calendar = CalendarAdjuster.createCalendar(timestamp, Calendar.HOUR_OF_DAY, 0).apply {
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    fun getScreenHeight(): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
