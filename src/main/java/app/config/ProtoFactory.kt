package app.config

import com.google.protobuf.Internal
import com.google.protobuf.MessageLite

/** Turns the body of a server answer into the type that a caller collects. */
fun interface ResponseConverter<T> {
    fun convert(body: ByteArray): T
}

object ProtoFactory {

    /** The converter to [type]: a protobuf message parsed with its own parser, or the body as UTF-8 text. */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(type: Class<T>): ResponseConverter<T> = when {
        type == String::class.java -> ResponseConverter { body -> String(body, Charsets.UTF_8) as T }
        MessageLite::class.java.isAssignableFrom(type) -> {
            val parser = Internal.getDefaultInstance(type as Class<MessageLite>).parserForType
            ResponseConverter { body -> parser.parseFrom(body) as T }
        }
        else -> throw IllegalArgumentException("no converter to $type")
    }

    inline fun <reified T> create(): ResponseConverter<T> = create(T::class.java)
}
