/*
 * Wraps a single pass count as an immutable data class.
 */
package app.qa

data class PassTimes(
    val passTimes: Int
)
