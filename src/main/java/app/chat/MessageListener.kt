/*
 * Callback reporting that a message, by its id, changed at a given position.
 */
package app.chat

interface MessageListener {
    fun onMessageChanged(messageId: Int, position: Int)
}
