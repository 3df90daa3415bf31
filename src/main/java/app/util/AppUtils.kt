package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.display.ScreenUtils
import java.io.File

object AppUtils {

    val instance: AppUtils get() = this

    /**
     * Name of the running process: from the platform on P and later, otherwise from /proc.
     */
    fun readProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        return try {
            File("/proc/self/cmdline").readText().trim { it <= ' ' }
        } catch (e: Exception) {
            null
        }
    }

    fun isMainProcess(application: Application): Boolean = readProcessName() == application.packageName

    /**
     * Opens this app's page in the system settings.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun isActivityGone(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * Starts this app from its launcher entry.
     */
    fun launch(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(intent)
    }

    fun getScreenWidth(context: Context): Int = ScreenUtils.getScreenWidth(context)
}
