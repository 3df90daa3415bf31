/*
 * Holds a feed response (code, message and image list) and builds its text form in one
 * StringBuilder, with code and message added through the same BuilderUtils helper.
 */
package app.feed

import ads.feed.BuilderUtils as NumberAppender
import ads.feed.BuilderUtils as StringAppender
import app.util3.StringDecoder

data class ApiResponse(
    val code: Int?,
    val msg: String?,
    var data: ImageList?
) {
    override fun toString(): String {

        val sb = StringBuilder()
        sb.append(StringDecoder.decode("",""))
        NumberAppender.append(
            sb,
            code,
            "",
            ""
        )
        StringAppender.append(
            sb,
            msg,
            "",
            ""
        )
        // The image list is added through its own toString, and the closing parenthesis always
        // comes last.
        sb.append(data)
        sb.append(')')
        return sb.toString()
    }
}
