package app.ads.overlay

import eventbus.EventBus
import app.util3.StringDecoder
import kotlin.jvm.internal.Intrinsics

class AdLoader {
    companion object {
        // Fails with the decoded message when value is null, then forwards the request
        @JvmStatic
        fun loadAd(
            encodedMessage: String,
            messageKey: String,
            value: String?,
            eventBus: EventBus,
            placementId: String,
            planInfo: Any,
            timeoutMs: Long
        ) {
            Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(encodedMessage, messageKey))
            eventBus.requestAd(placementId, planInfo, timeoutMs)
        }
    }
}
