package info

import androidx.core.content.pm.PackageInfoCompat
import app.util.AppContextHolder

// The installed build's version code, for the about screen's debug information
object NumericInfo {

    fun value(): Long {
        val context = AppContextHolder.requireContext()
        return PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    }
}
