/*
 * Carries a response code, message and optional text payload, and renders them in order into one
 * string.
 */
package app.wallet

import ads.feed.BuilderUtils as IntAppender
import ads.feed.BuilderUtils as StringAppender
import app.util3.StringDecoder

// 响应数据类
data class ApiResponse(
    val code: Int,
    val message: String,
    val data: TextContent?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        IntAppender.append(builder, code, "", "")
        StringAppender.append(builder, message, "", "")
        // A null data is appended as "null" before the closing parenthesis.
        return builder.append(data).append(')').toString()
    }
}
