/*
 * Holds one process-wide mutable start flag that stays false until set.
 */
package app.ads

object StartState {
    var isStart: Boolean = false
}
