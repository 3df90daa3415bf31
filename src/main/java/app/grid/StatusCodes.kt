/*
 * Holds three integer constants for idle, loading and done states.
 */
package app.grid

object StatusCodes {
    const val STATE_IDLE = 0
    const val STATE_LOADING = 1
    const val STATE_DONE = 2
}
