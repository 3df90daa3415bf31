package app.util

/**
 * The date extensions of AppContext.kt in call form.
 */
object DateUtils {

    @JvmStatic
    fun truncateToHour(time: Long): Long = time.truncateToHour()

    @JvmStatic
    fun truncateToDay(time: Long): Long = time.truncateToDay()

    @JvmStatic
    fun addHours(time: Long, gap: Int): Long = time.addHours(gap)

    @JvmStatic
    fun addYears(time: Long, gap: Int): Long = time.addYears(gap)

    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = time.formatDate(pattern)
}

/**
 * Key of the day that holds this time.
 */
fun Long.adDateUtils(): Long = truncateToDay()
