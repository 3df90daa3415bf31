/*
 * Pairs an integer status with a needed count as immutable data.
 */
package app.grid

data class StatusPair(
    val status: Int,
    val needTimes: Int
)
