package app.util

import app.util3.Strings
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decodes base64, decrypts with the key, then decodes the base64 result to UTF-8 text
 */
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun ByteString.decryptAesBase64(keyword: ByteArray) : String {
    return Cipher.getInstance(/* transformation = */Strings.decrypt("", ""))
        .apply {
            init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(keyword.toByteString().utf8().toByteArray(/* charset = */
                    Charsets.UTF_8
                ), /* algorithm = */Strings.decrypt("", "")))
        }
        .doFinal(this.utf8().decodeBase64()?.toByteArray())
        .toByteString().utf8().decodeBase64()!!.utf8()
}

/**
 * Decrypts base64 text with the key, using its first 16 bytes as IV; returns an empty string on failure
 */
fun String.decryptAesCbc(keyword: String) : String {
    return try {
        Cipher.getInstance(/* transformation = */Strings.decrypt("", ""))
            .apply {
                init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(
                        keyword.toByteArray(),
                        /* algorithm = */Strings.decrypt("", "")
                    ),
                    IvParameterSpec(
                        keyword.toByteArray(Charsets.UTF_8), 0, 16
                    )
                )
            }
            .doFinal(decodeBase64()?.toByteArray())
            .toByteString().utf8()
    }
    catch (e: Exception) {
        ""
    }
}

/**
 * Runs the cipher in encrypt mode over the UTF-8 bytes and returns the result as base64
 */
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun ByteString.encryptAesBase64(keyword: ByteArray)
    = Cipher.getInstance(/* transformation = */Strings.decrypt("", ""))
        .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyword, /* algorithm = */Strings.decrypt("", ""))) }
        .doFinal(this.utf8().toByteArray(/* charset = */Charsets.UTF_8))
        .toByteString().base64()
