/*
 * Looks up the app's own ApplicationInfo when created and exposes its icon, label and version name
 * as state flows.
 */
package app.about

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.config.ResourceViewModel
import app.config.getAppVersionName
import kotlinx.coroutines.flow.MutableStateFlow

class AppInfoViewModel(application: Application) : ResourceViewModel(application) {

    val appInfo =
        application.packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        )

    /**
     * These values are loaded once here, and nothing in this class updates them afterwards.
     */
    val icon = MutableStateFlow<Drawable>(appInfo.loadIcon(application.packageManager))
    val label = MutableStateFlow(appInfo.loadLabel(application.packageManager))
    val version = MutableStateFlow(application.getAppVersionName())
}
