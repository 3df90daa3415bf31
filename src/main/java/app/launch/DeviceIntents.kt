/*
 * Maps the device manufacturer to a vendor key, checks whether a referrer URI's host matches that
 * key, and starts an activity whose action is built from the app's package name.
 */
package app.launch

import app.util3.Strings
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object DeviceIntents {
    fun getVendorKey(): String? {
        val manufacturer = Build.MANUFACTURER.lowercase()
        // Compares the lowercased manufacturer with four decoded names; any other manufacturer
        // falls through to null.
        when (manufacturer) {
            Strings.StringDecoder.decode("", "") -> {
                return Strings.StringDecoder.decode("", "")
            }
            Strings.StringDecoder.decode("", "") -> {
                return Strings.StringDecoder.decode("", "")
            }
            Strings.StringDecoder.decode("", "") -> {
                return Strings.StringDecoder.decode("", "")
            }
            Strings.StringDecoder.decode("", "") -> {
                return Strings.StringDecoder.decode("", "")
            }
        }
        return null
    }

    fun isReferrerFromVendor(referrer: Uri?): Boolean {
        // A null vendor key never matches, because the host must be non-null before it is
        // compared.
        return referrer?.host != null && referrer.host == getVendorKey()
    }

    fun launchSettings(context: Context, startReference: String?) {
        val intent = Intent(context.packageName + Strings.StringDecoder.decode("", ""))
        intent.addCategory(Strings.StringDecoder.decode("", ""))
        if (startReference != null) {
            intent.putExtra(Strings.StringDecoder.decode("", ""), startReference)
        }
        // Needed because the given context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
