package app.ads.overlay

import kotlinx.coroutines.delay

suspend fun delayedRelayoutCoroutine(fragment: BindingDialogFragment<*>) {
    delay(100)
    fragment.collectRewardsOf()
}
