// Stand-in, part of the event-sender SDK (see AdEventSender.kt): the kinds of ad action it reports.
package app.events

enum class AdActionType(val typeCode: Int) {
    LOAD(1),
    LOADED(2),
    SHOW(3),
    CLICK(4),
    CLOSE(5)
}
