/*
 * Listener that receives one event as a plain string.
 */
package app.ad.callback

interface EventCallback {
    fun onEvent(event: String)
}
