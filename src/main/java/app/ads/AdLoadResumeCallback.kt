package app.ads

import ads.flyweight.AdRenderer
import app.ad.callback.AdCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadResumeCallback(
    private val continuation: Continuation<AdRenderer.AdLoader?>
) : AdCallback {

    override fun onAdLoaded(adFlyweight: AdRenderer.AdLoader) {
        continuation.resume(adFlyweight)
    }

    override fun onTimeout() {
        continuation.resume(null)
    }
}
