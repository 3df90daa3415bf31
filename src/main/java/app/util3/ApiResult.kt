package app.util3

import ads.action.EventTracker
import app.ad.callback.EventCallback

/** Receives the ad loader's events and reports them to the analytics tracker. */
class ApiResult : EventCallback {
    override fun onEvent(event: String) {
        EventTracker.track(event)
    }
}
