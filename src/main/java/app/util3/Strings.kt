package app.util3

/** The other entry points of the hidden-string decoder ([StringDecoder]); each hands back what it is given. */
object Strings {
    @JvmStatic
    fun decode(text: String, key: String): String = StringDecoder.decode(text, key)

    @JvmStatic
    fun decrypt(text: String, key: String): String = StringDecoder.decode(text, key)

    @JvmStatic
    fun web(text: String, key: String): String = StringDecoder.decode(text, key)

    @JvmStatic
    fun dc(text: String, key: String): String = StringDecoder.decode(text, key)

    /** Builds prefix + value + suffix in [builder]. */
    @JvmStatic
    fun concat(prefix: String, suffix: String, builder: StringBuilder, value: Any?): String =
        builder.append(decode(prefix, "")).append(value).append(decode(suffix, "")).toString()

    object Lookup {
        @JvmStatic
        fun lookup(text: String?, key: String?): String = app.util3.StringDecoder.decode(text.orEmpty(), key.orEmpty())
    }

    object StringDecoder {
        @JvmStatic
        fun decode(text: String, key: String): String = app.util3.StringDecoder.decode(text, key)

        @JvmStatic
        fun decodeString(text: String, key: String): String = app.util3.StringDecoder.decode(text, key)
    }
}

fun String.decrypt(key: String): String = Strings.decrypt(this, key)
