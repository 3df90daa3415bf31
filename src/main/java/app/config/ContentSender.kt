/*
 * Contract for sending string content that callers may omit, in which case null is passed.
 */
package app.config

interface ContentSender {

    fun send(content: String? = null)

}
