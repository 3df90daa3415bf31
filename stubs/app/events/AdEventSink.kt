// Stand-in, part of the event-sender SDK (see AdEventSender.kt): where the sender forwards each
// event. The SDK's own upload is not available here, so the default sink writes events to logcat.
package app.events

import android.util.Log

open class AdEventSink {
    open fun onEvent(event: AdEventSender.Event) {
        Log.d("AdEventSender", event.toString())
    }
}
