package app.ads.overlay

import kotlinx.coroutines.delay

suspend fun delayedRefreshCoroutine(fragment: BindingDialogFragment<*>) {
    delay(100)
    fragment.collectRewardsOf()
}
