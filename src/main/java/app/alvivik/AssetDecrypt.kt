package app.alvivik

import android.content.Context
import com.mobile.assetsfog.decode.AssetDecoder
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

fun Context.readDecodedBytes(originalName: String): ByteArray {
    return AssetDecoder.DEFAULT.readDecodedAsset(this, originalName)
}

@Throws(
    IOException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun Context.readDecodedString(originalName: String): String {
    return AssetDecoder.DEFAULT.readDecodedAsset(this, originalName).toString(Charsets.UTF_8)
}
