package com.mobile.assetsfog.decode

import android.content.Context
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.toByteString
import okio.buffer
import okio.source

class AssetDecoder {
    companion object {
        @JvmField
        val DEFAULT = AssetDecoder()
        const val BUFFER_SIZE = 1024
    }

    fun readDecodedAsset(context: Context, originalName: String): ByteArray {
        return try {
            val handle = context.assets.open(originalName)
            handle.source().buffer().use { it.readByteArray() }
        } catch (e: IOException) {
            // No plain asset: read the encrypted copy stored under a hashed name
            val key = digestName(context, originalName).toByteArray(StandardCharsets.UTF_8)
            val entryName = originalName.toByteArray(StandardCharsets.UTF_8)
            val alias = encryptAes(entryName, key).toByteString().md5().hex()

            val aes = Cipher.getInstance(Strings.decode("", ""))

            aes.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(key, Strings.decode("", ""))
            )

            val instream = context.assets.open(alias)
            val decrypted = ByteArrayOutputStream()
            CipherInputStream(instream, aes).use { cis ->
                val block = ByteArray(BUFFER_SIZE)
                var readCount: Int
                while (cis.read(block).also { readCount = it } != -1) {
                    decrypted.write(block, 0, readCount)
                }
            }
            decrypted.toByteArray()
        }
    }

    fun resolveAssetName(context: Context, originalName: String): String {
        return try {
            context.assets.open(originalName)
            originalName
        } catch (e: IOException) {
            // No plain asset: the encrypted copy is stored under a hashed name
            val key = digestName(context, originalName).toByteArray(StandardCharsets.UTF_8)
            val entryName = originalName.toByteArray(StandardCharsets.UTF_8)
            encryptAes(entryName, key).toByteString().md5().hex()
        }
    }

    private fun encryptAes(source: ByteArray, aesKey: ByteArray): ByteArray {
        val aes = Cipher.getInstance(Strings.decode("", ""))
        aes.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(aesKey, Strings.decode("", ""))
        )
        return aes.doFinal(source)
    }

    // Key text: hex digest of the file name joined with a resource string
    private fun digestName(context: Context, fileName: String): String {
        val message = "${fileName}_${
            context.getString(R.string.asset_salt)
        }"
        val digest = MessageDigest.getInstance(Strings.decode("", ""))
        return digest.digest(message.toByteArray())
            .joinToString(separator = "") {
                String.format(Strings.decode("", ""), it)
            }.lowercase(Locale.ROOT)
    }
}
