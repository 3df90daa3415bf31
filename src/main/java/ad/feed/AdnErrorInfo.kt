package ad.feed

import builder.IntFieldAppender
import builder.StringFieldAppender
import outline.BuilderCloser
import strings.Strings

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
        return BuilderCloser.appendLast(sb, errMsg, ')')
    }
}
