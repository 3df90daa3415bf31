/*
 * Holds one row's day number and the amount text shown beside it.
 */
package app.daily

data class DayEntry(
    var day: Int = 0,
    var money: String = ""
)
