package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.b.w.mobile.ui.core.R

import app.prefs.PreferenceStore
import app.util3.StringDecoder

object PermissionHelper {

    fun shouldShowPrompt(activity: Activity): Boolean {
        return shouldRequestPermission(activity) || shouldRequestLegacyStorage(activity)
    }

    @JvmField
    val promptShownKey: String =
        StringDecoder.decode("","")

    fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("","")) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldRequestPermission(activity: Activity): Boolean {
        val shouldShowPromptRationale = shouldShowPromptRationale(activity)
        val shouldRequestPermission = !isPermissionGranted(activity) && !shouldShowPromptRationale && isPromptShown()
        return shouldRequestPermission
    }

    fun isPromptShown(): Boolean {
        val preferenceStore = PreferenceStore.getInstance()
        return preferenceStore.getBoolean(promptShownKey, false)
    }

    @JvmField
    val accessPromptKey: String =
        StringDecoder.decode("","")

    fun isAccessGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("","")) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldRequestAccess(activity: Activity): Boolean {
        val shouldShowPromptRationale = shouldShowAccessRationale(activity)
        val isAccessSettingsEnabled = isAccessGranted(activity)
        if (!isAccessSettingsEnabled && !shouldShowPromptRationale) {
            val isAccessPromptShown = isAccessPromptShown()
            if (isAccessPromptShown) {
                return true
            }
        }
        return false
    }

    fun isAccessPromptShown(): Boolean {
        val preferenceStore = PreferenceStore.getInstance()
        return preferenceStore.getBoolean(accessPromptKey, false)
    }

    fun isAnyPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("","")) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("","")) ==
                PackageManager.PERMISSION_GRANTED

    }
    fun isStorageGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode("","")) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun isRationaleShown(): Boolean {
        val preferenceStore = PreferenceStore.getInstance()
        return preferenceStore.getBoolean(rationaleKey, false)
    }
    fun isLegacyStorageGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        } else {
            return (ContextCompat.checkSelfPermission(context, StringDecoder.decode("","")) ==
                        PackageManager.PERMISSION_GRANTED)
        }
    }

    @JvmField
    val storagePromptKey: String =
        StringDecoder.decode("","")
    fun shouldRequestLegacyStorage(activity: Activity): Boolean {
        val shouldShowPromptRationale = shouldShowPromptRationale(activity)
        val shouldRequestLegacyStorage = !isLegacyStorageGranted(activity) && !shouldShowPromptRationale && isStoragePromptShown()
        return shouldRequestLegacyStorage
    }
    fun isStoragePromptShown(): Boolean {
        val preferenceStore = PreferenceStore.getInstance()
        return preferenceStore.getBoolean(storagePromptKey, false)
    }

    @JvmField
    val settingsPromptKey: String =
        StringDecoder.decode("","")
    @JvmField
    val rationaleKey: String =
        StringDecoder.decode("","")
    fun isSettingsPromptShown(): Boolean {
        val preferenceStore = PreferenceStore.getInstance()
        return preferenceStore.getBoolean(settingsPromptKey, false)
    }

    fun shouldShowRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode("",""))
    }
    fun shouldShowAccessRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode("",""))
    }

    fun shouldShowStorageRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode("",""))
    }

    fun shouldShowPromptRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode("",""))
    }

    fun showPermissionDialog(context: Context, perm: String) {
        val dialog = AlertDialog.Builder(context,
            R.style.Theme_AppCompat_Dialog_Alert)
            .setTitle(perm)
            .setMessage(context.resources.getString(R.string.Cee3e668Cee, perm))
            .setPositiveButton(StringDecoder.decode("","")) { _, _ ->
                AppUtils.openAppSettings(context)
            }
            .setNegativeButton(StringDecoder.decode("","")) { dialog, _ ->
                dialog?.dismiss()
            }
            .create()
        dialog.show()
    }

    fun markAllPromptsShown() {
        markPromptShown()
        markStoragePromptShown()
    }

    fun markPromptShown() {
        val preferenceStore = PreferenceStore.getInstance()
        preferenceStore.putBoolean(promptShownKey, true)
    }
    fun markAccessPromptShown() {
        val preferenceStore = PreferenceStore.getInstance()
        preferenceStore.putBoolean(accessPromptKey, true)
    }

    fun markRationaleShown() {
        val preferenceStore = PreferenceStore.getInstance()
        preferenceStore.putBoolean(rationaleKey, true)
    }

    fun markStoragePromptShown() {
        val preferenceStore = PreferenceStore.getInstance()
        preferenceStore.putBoolean(storagePromptKey, true)
    }

    fun markSettingsPromptShown() {
        val preferenceStore = PreferenceStore.getInstance()
        preferenceStore.putBoolean(settingsPromptKey, true)
    }
}
