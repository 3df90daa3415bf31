/*
 * Pauses 100 ms before asking the dialog to collect rewards.
 */
package app.ads.overlay

import kotlinx.coroutines.delay

suspend fun delayedRelayoutCoroutine(fragment: CoinRewardDialog) {
    delay(100)
    fragment.collectRewards()
}
