package ads.flyweight

import app.util3.StringDecoder

/** This package's name for the hidden-string decoder ([StringDecoder]). */
object Strings {
    object Lookup {
        @JvmStatic
        fun lookup(text: String?, key: String?): String = StringDecoder.decode(text.orEmpty(), key.orEmpty())
    }
}
