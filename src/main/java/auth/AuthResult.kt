/*
 * Carries an error code and two optional strings. toString appends a decoded prefix, then each
 * field in declaration order, and the last append closes the text with ')'.
 */
package auth

import ads.feed.BuilderUtils as IntAppender
import ads.feed.BuilderUtils as StringAppender
import ads.feed.BuilderUtils as ClosingAppender
import app.util3.StringDecoder

data class AuthResult(
    val errorCode: Int,
    val code: String?,
    val stateStr: String?,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        IntAppender.append(builder, errorCode, "", "")
        StringAppender.append(builder, code, "", "")
        return ClosingAppender.appendAndClose(builder, stateStr, ')')
    }
}
