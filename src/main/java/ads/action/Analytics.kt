package ads.action

/** The name most callers use for the analytics tracker: the same object as [EventTracker]. */
typealias Analytics = EventTracker
