// Stand-in, part of the event-sender SDK (see AdEventSender.kt): told when initialisation is done.
package app.events

interface Callback {
    fun onInitComplete()
}
