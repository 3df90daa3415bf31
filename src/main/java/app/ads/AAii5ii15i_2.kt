package app.ads

import ads.feed.BuilderUtils

/** An obfuscated name for [BuilderUtils.buildMessage]. */
object AAii5ii15i_2 {
    @JvmStatic
    fun A3c916ccAcc(builder: StringBuilder, text: String, key: String): String = BuilderUtils.buildMessage(builder, text, key)
}
