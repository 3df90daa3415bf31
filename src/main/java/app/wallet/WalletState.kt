/*
 * Holds a coin count, a mutable remain count and an optional TaskConfig, with toString assembled
 * from StringDecoder output and IntAppender calls.
 */
package app.wallet

import app.util3.StringDecoder
import ads.feed.BuilderUtils as IntAppender

data class WalletState(
    val coin: Int,
    var remain: Int,
    val additional: TaskConfig?
) {

    override fun toString(): String {
        return StringBuilder().let { sb ->
            with(sb) {
                append(StringDecoder.decode("", ""))
                IntAppender.append(this, coin, "", "")
                IntAppender.append(this, remain, "", "")
                // A null additional appends the text null.
                append(additional)
                append(")")
            }
        }.toString()
    }
}
