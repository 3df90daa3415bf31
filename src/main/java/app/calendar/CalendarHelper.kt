package app.calendar

import java.util.Calendar

object CalendarHelper {

    /**
     * A calendar at [time] with [amount] added to [field].
     */
    @JvmStatic
    fun obtain(time: Long, field: Int, amount: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.add(field, amount)
        return calendar
    }

    @JvmStatic
    fun createCalendar(time: Long, field: Int, amount: Int): Calendar = obtain(time, field, amount)
}
