/*
 * Checks focus every 333 ms after a first wait of the same length, and loops until its coroutine
 * is cancelled.
 */
package app.ads.overlay

import kotlinx.coroutines.delay
import logging.Logger

// Polls the container's window focus and reports each change to the fragment.
suspend fun windowFocusPollCoroutine(fragment: CoinRewardDialog) {
    delay(333)
    while (true) {

        val hasFocus = fragment.binding.container.hasWindowFocus()

        Logger.loggerInstance.log(
            "" + hasFocus + "" + fragment.visible)
        // A callback runs only when focus differs from the stored flag, so unchanged focus reports
        // nothing.
        if (fragment.visible != hasFocus) {
            if (hasFocus) {
                fragment.onFocusChanged(true)
            } else {
                fragment.onFocusChanged(false)
            }
            fragment.visible = hasFocus
        }
        delay(333)
    }
}
