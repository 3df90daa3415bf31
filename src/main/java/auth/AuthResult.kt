package auth

import ads.feed.IntAppender
import ads.feed.StringAppender
import app.finish.ClosingAppender
import app.strings.StringDecoder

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
