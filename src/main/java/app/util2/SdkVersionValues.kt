/*
 * Chooses one of two decoded strings once, when the object is first used, depending on whether the
 * device runs Android 11 (R) or newer.
 */
package app.util2

import android.os.Build
import app.util3.StringDecoder as String62Decoder

object SdkVersionValues {
    val sdkValue = when{ Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { String62Decoder.decode("","") }
        else -> String62Decoder.decode("","")
    }
}
