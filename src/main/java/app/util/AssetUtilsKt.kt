/*
 * Reads an asset file and decrypts it with an AES key built from the installed version code and
 * the file name. AppContextHolder must already hold a context.
 */
package app.util

import android.content.pm.PackageManager
import android.content.res.AssetManager
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.source
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Throws(
        PackageManager.NameNotFoundException::class,
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
)
fun AssetManager.readAsset(fileName: String): String {
    // The key depends on versionCode, so the same asset file needs a different key whenever the
    // installed build's version code changes.
    val versionName: Int = AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode
    // The key is the lowercase hex MD5 of "<versionCode>_<fileName>", taken as UTF-8 bytes, so it
    // is always 32 bytes long. For example, version 12 and "a.json" hash the text "12_a.json".
    val key = "${versionName}_$fileName".encodeUtf8().md5().hex().toByteArray(Charsets.UTF_8)
    // use closes the buffered source after the whole file has been read into a ByteString, even
    // when decryption throws.
    return open(fileName).source().buffer().use {
        AesCipher.decryptAesBase64(it.readByteString(), key)
    }
}
