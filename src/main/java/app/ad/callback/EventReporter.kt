package app.ad.callback

import ads.action.EventTracker

/** Reports an ad event under its slot id (the ads/view load listeners report slot 1020 when its ad arrives). */
class EventReporter private constructor() {

    fun report(slotId: Int) {
        EventTracker.trackEvent(slotId.toString())
    }

    companion object {
        private val reporter: EventReporter by lazy { EventReporter() }

        @JvmStatic
        fun getInstance(): EventReporter = reporter
    }
}
