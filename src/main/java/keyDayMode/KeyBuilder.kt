package keyDayMode

/** Builds a key from a prefix and a name in the caller's builder. */
object KeyBuilder {
    @JvmStatic
    fun append(builder: StringBuilder, prefix: String?, name: String?): String =
        builder.append(prefix).append(name).toString()
}
