/*
 * Adapts an AdCallback to a coroutine Continuation: it resumes with the loaded renderer when an ad
 * arrives, or with null when loading times out.
 */
package app.ads

import ads.flyweight.AdLoader as AdRenderer
import app.ad.callback.AdCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadResumeCallback(
    private val continuation: Continuation<AdRenderer?>
) : AdCallback {

    override fun onAdLoaded(adFlyweight: AdRenderer) {
        continuation.resume(adFlyweight)
    }

    override fun onTimeout() {
        continuation.resume(null)
    }
}
