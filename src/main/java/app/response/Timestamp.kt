/*
 * Wraps a single Long timestamp, used as the ApiResponse payload.
 */
package app.response

data class Timestamp(
    val timestamp: Long
)
