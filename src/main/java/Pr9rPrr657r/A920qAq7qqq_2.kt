package Pr9rPrr657r

import app.util3.StringDecoder

/** An obfuscated name for the hidden-string decoder ([StringDecoder]). */
object A920qAq7qqq_2 {
    @JvmStatic
    fun A3c916ccAcc(text: String, key: String): String = StringDecoder.decode(text, key)
}
