/*
 * Immutable ad settings record whose toString passes one StringBuilder through BuilderUtils calls,
 * one per field in declaration order.
 */
package EffffE7f349

import ads.feed.BuilderUtils as IntAppender
import ads.feed.BuilderUtils as StringAppender
import app.util3.StringDecoder
import ads.feed.BuilderUtils as StringCloser

data class AdConfig(
    val duration: Int,
    val platformId: Int,
    val platformAppId: String?,
    val platformAdId: String?
) {
    // Built from encoded label fragments rather than plain literals
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        IntAppender.append(builder, duration, "", "")
        IntAppender.append(builder, platformId, "", "")
        StringAppender.append(builder, platformAppId, "", "")
        // The final helper call takes the last field and the ')' character and returns the
        // finished string itself.
        return StringCloser.close(builder, platformAdId, ')')
    }
}
