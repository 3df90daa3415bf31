/*
 * Waits 100 ms, then has the dialog collect its rewards.
 */
package app.ads.overlay

import kotlinx.coroutines.delay

suspend fun delayedRefreshCoroutine(fragment: CoinRewardDialog) {
    delay(100)
    fragment.collectRewards()
}
