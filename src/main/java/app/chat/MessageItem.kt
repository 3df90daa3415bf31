/*
 * Plain value for one chat list row: icon resource, name and preview text.
 */
package app.chat

data class MessageItem(
    val imageResId: Int,
    val name: String,
    val lastMessage: String,
)
