/*
 * Holds one month's number, name, status and whether it is current.
 */
package app.calendar3

data class MonthState(
    val month: Int,
    val monthName: String,
    val status: MonthStatus,
    val isCurrentMonth: Boolean = false
)
