/*
 * Wraps a single text value and renders it after a decoded prefix, closed with ')'.
 */
package app.wallet

import ads.feed.BuilderUtils as CharAppender
import app.util3.StringDecoder

data class TextContent(
    val content: String
) {
    override fun toString(): String {
        return CharAppender.append(StringBuilder().append(StringDecoder.decode("", "")), content, ')')
    }
}
