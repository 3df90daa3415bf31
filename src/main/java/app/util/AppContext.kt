package app.util

import android.content.Context
import android.view.View
import app.calendar.CalendarHelper
import app.util3.Strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@JvmField
val PRESET_TEXT =
        StringDecoder.decode("", "")

@JvmField
val SHARED_TEXT =
        StringDecoder.decode("", "")

@JvmField
val EXTRA_TEXT =
        StringDecoder.decode("", "")

fun Long.formatDuration(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    return String.format(StringDecoder.decode("", ""), hours, minutes, seconds)
}

/**
 * 按小时取整
 */
fun Long.truncateToHour(): Long {
    val calendar = CalendarHelper.obtain(this, Calendar.HOUR_OF_DAY, 0)
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * 增加指定小时数
 */
fun Long.addHours(gap: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.add(Calendar.HOUR, gap)
    return calendar.timeInMillis
}

/**
 * 按分钟取整
 */
fun Long.truncateToMinute(): Long {
    val calendar = CalendarHelper.obtain(this, Calendar.MINUTE, 0)
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * 按天取整
 */
fun Long.truncateToDay(): Long {
    val calendar = CalendarHelper.obtain(this, Calendar.DATE, 0)
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

fun Long.getWeekOfYear(): Int {
    val instance = Calendar.getInstance() // 以时间戳为依据取所在的周
    instance.timeInMillis = this
    return instance[Calendar.WEEK_OF_YEAR]
}

fun Long.addYears(gap: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.add(Calendar.YEAR, gap)
    return calendar.timeInMillis
}

/**
 * 将毫秒数转换为格式化的日期字符串
 */
fun Long.formatDate(pattern: String): String {
    val date = Date(this) // 将毫秒数转换为Date对象
    val sdf = SimpleDateFormat(pattern, Locale.CHINA) // 定义日期格式
    return sdf.format(date) // 返回格式化后的日期字符串
}

/**
 * The application context and the app.util helpers in one place.
 */
object AppContext {

    val instance: AppContext get() = this

    val context: Context? get() = AppContextHolder.context

    val applicationContext: Context get() = AppContextHolder.requireContext().applicationContext

    fun requireAppContext(): Context = AppContextHolder.requireContext()

    val AppUtils: app.util.AppUtils get() = app.util.AppUtils

    val FeatureToggle: app.util.FeatureToggle get() = app.util.FeatureToggle

    val ViewHelper: ViewUtils get() = ViewUtils

    val ViewHelpers: ViewUtils get() = ViewUtils

    fun setVisible(view: View?) = view.setVisible()

    fun setGone(view: View?) = view.setGone()

    fun truncateToHour(time: Long): Long = time.truncateToHour()

    fun spToPx(value: Float, context: Context): Float = value.spToPx(context)
}
