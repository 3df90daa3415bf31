package app.calendar

import java.util.Calendar

object CalendarHelper {

    /** A calendar at [timeMillis], moved by [amount] in [field]. */
    @JvmStatic
    fun obtain(timeMillis: Long, field: Int, amount: Int): Calendar =
        Calendar.getInstance().apply {
            this.timeInMillis = timeMillis
            add(field, amount)
        }
}
