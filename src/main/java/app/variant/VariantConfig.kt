package app.variant

import app.util.AppContextHolder
import app.util.getMetaDataString
import app.util3.StringDecoder

// The build's configured variant key, read from the manifest's meta-data
object VariantConfig {

    @JvmStatic
    fun variant(): String? = getMetaDataString(AppContextHolder.context, StringDecoder.decode("", ""))
}
