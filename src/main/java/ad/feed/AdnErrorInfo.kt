/*
 * Holds five nullable error fields and renders them as text. toString feeds them in order through
 * BuilderUtils, which is imported under three aliases for the same object.
 */
package ad.feed

import ads.feed.BuilderUtils as IntFieldAppender
import ads.feed.BuilderUtils as StringFieldAppender
import ads.feed.BuilderUtils as BuilderCloser
import app.util3.Strings

data class AdnErrorInfo(
    val mediationRit: String?,
    val adnName: String?,
    val adType: String?,
    val errCode: Int?,
    val errMsg: String?
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(Strings.decode("", ""))
        // Each helper appends the value followed by the next label
        StringFieldAppender.appendField(sb, mediationRit, "", "")
        StringFieldAppender.appendField(sb, adnName, "", "")
        StringFieldAppender.appendField(sb, adType, "", "")
        IntFieldAppender.appendField(sb, errCode, "", "")
        // appendLast adds the message and the closing ')' and returns the finished string.
        return BuilderCloser.appendLast(sb, errMsg, ')')
    }
}
