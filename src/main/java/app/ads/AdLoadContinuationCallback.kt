package app.ads

import ads.flyweight.AdRenderer
import app.ad.callback.AdCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Bridges [AdRenderer]'s callback API to a coroutine [Continuation]: resumes with the loaded ad or
 * with `null` on timeout.
 */
class AdLoadContinuationCallback(
    private val continuation: Continuation<AdRenderer.AdLoader?>
) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdRenderer.AdLoader) {
        continuation.resume(adFlyweight)
    }

    override fun onTimeout() {
        continuation.resume(null)
    }
}
