package app.util3

/**
 * The decoder behind the code's hidden strings. The strings themselves are not in the
 * source, so it decodes nothing: it hands back the text it is given.
 */
object StringDecoder {
    @JvmStatic
    fun decode(text: String, key: String): String = text

    @JvmStatic
    fun decodeString(text: String, key: String): String = decode(text, key)
}
