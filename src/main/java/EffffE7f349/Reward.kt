/*
 * Immutable reward name and amount, whose toString feeds one StringBuilder to BuilderUtils helpers
 * and returns what the closing call with rewardAmount and ')' produces.
 */
package EffffE7f349

import ads.feed.BuilderUtils as StringAppender
import app.util3.StringDecoder
import ads.feed.BuilderUtils as IntCloser

data class Reward(
    val rewardName: String,
    val rewardAmount: Int
) {
    // Built from encoded label fragments rather than plain literals
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        StringAppender.append(builder, rewardName, "", "")
        return IntCloser.close(builder, rewardAmount, ')')
    }
}
