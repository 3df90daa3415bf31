/*
 * Reads a string from the app's manifest meta-data and substitutes a default for null or empty
 * strings.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

fun getMetaDataString(ctx : Context?, key : String?): String? {
    // A null context or an empty key returns null without querying the package manager.
    return if (ctx != null && !TextUtils.isEmpty(key)) {
        try {
            // If any step in the chain is missing, such as absent meta-data, the result is null.
            ctx.packageManager?.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)?.metaData?.getString(key)
        }
        catch (e : PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }
    else {
        null
    }
}

fun String?.orDefault(defaultValue : String) : String {
    return if (this == null || this.isEmpty()) {
        defaultValue
    }
    else {
        this
    }
}
