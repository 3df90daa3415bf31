/*
 * Reads this app's installed version name through the package manager.
 */
package app.config

import android.content.Context

fun Context.getAppVersionName(): String {
    return packageManager.getPackageInfo(packageName, 0).versionName!!
}
