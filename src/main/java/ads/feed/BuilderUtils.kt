package ads.feed

import app.util3.StringDecoder

/**
 * The builders behind the app's toString()s and labels. Each appends to the caller's builder and
 * returns its whole text; a (text, key) pair is a hidden string, handed to [StringDecoder].
 */
object BuilderUtils {

    /** Appends [value], then the hidden string ([text], [key]). */
    @JvmStatic
    fun append(builder: StringBuilder, value: Any?, text: String, key: String): String =
        builder.append(value).append(StringDecoder.decode(text, key)).toString()

    /** Appends [value], then [end]. */
    @JvmStatic
    fun append(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    /** Appends the hidden string ([text], [key]), then [value]. */
    @JvmStatic
    fun build(text: String, key: String, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(text, key)).append(value).toString()

    /** Appends the hidden string ([text], [key]). */
    @JvmStatic
    fun buildMessage(builder: StringBuilder, text: String, key: String): String =
        builder.append(StringDecoder.decode(text, key)).toString()

    /** A builder that starts with [text]. */
    @JvmStatic
    fun create(text: String?): StringBuilder = StringBuilder().append(text)

    // The other names the callers use for the same shapes

    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendString(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendField(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char) = append(builder, value, end)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char) = append(builder, value, end)

    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Any?, end: Char) = append(builder, value, end)

    @JvmStatic
    fun close(builder: StringBuilder, value: Any?, end: Char) = append(builder, value, end)

    @JvmStatic
    fun format(text: String, key: String, builder: StringBuilder, value: Any?) = build(text, key, builder, value)

    @JvmStatic
    fun buildMessage(text: String, key: String, builder: StringBuilder, value: Any?) = build(text, key, builder, value)

    @JvmStatic
    fun buildString(text: String, key: String, builder: StringBuilder, value: Any?) = build(text, key, builder, value)

    @JvmStatic
    fun appendNumber(text: String, key: String, builder: StringBuilder, value: Any?) = build(text, key, builder, value)

    @JvmStatic
    fun concat(text: String, key: String, builder: StringBuilder, value: Any?) = build(text, key, builder, value)

    @JvmStatic
    fun concat(builder: StringBuilder, text: String, key: String) = buildMessage(builder, text, key)
}

fun StringBuilder.appendString(value: Any?, text: String, key: String): String = BuilderUtils.append(this, value, text, key)

fun StringBuilder.appendNumber(value: Any?, text: String, key: String): String = BuilderUtils.append(this, value, text, key)
