package app.calendar3

// Check-in state of a month in the 12-month grid
enum class MonthStatus {
    CHECKED_IN,
    NOT_CHECKED_IN,
    FUTURE_MONTH
}
