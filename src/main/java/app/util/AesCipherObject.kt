package app.util

import okio.ByteString

/**
 * The AES helpers of AesCipher.kt called through an object, as readAsset calls them.
 */
object AesCipher {

    fun decryptAesBase64(source: ByteString, keyword: ByteArray): String = source.decryptAesBase64(keyword)
}
