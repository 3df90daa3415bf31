/*
 * Handles runtime permissions for an activity or context: it checks grant state, makes direct
 * requests under one fixed request code, queries the system rationale and stores per-permission
 * flags through PrefsHolder recording that a prompt was made. The mark/was pairs only write and
 * read these booleans, so callers must call a mark method themselves after prompting. A separate
 * per-permission timestamp, written by recordRequestTime and compared by isRequestThrottled,
 * spaces repeated requests a day apart. Storage checks branch at API 30, where the runtime storage
 * grant is not consulted.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.prefs.PrefsHolder
import app.response.TimeSync
import app.util3.Strings.StringDecoder

object PermissionUtil {

    /**
     * Preference keys for the asked-before flags. Each flag reads false until its mark method
     * runs, and nothing here clears it.
     */
    @JvmField val keyCameraFlag = StringDecoder.decode("", "")
    @JvmField val keyAudioFlag = StringDecoder.decode("", "")
    @JvmField val keyStorageFlag = StringDecoder.decode("", "")
    @JvmField val keyLocationFlag = StringDecoder.decode("", "")
    @JvmField val keyContactsFlag = StringDecoder.decode("", "")
    @JvmField val keyPhoneFlag = StringDecoder.decode("", "")
    /**
     * Format string applied to a permission name to build the key under which that permission's
     * last request time is stored as a long.
     */
    @JvmField val rationaleKeyFormat = StringDecoder.decode("", "")

    @JvmField val cameraPermission = StringDecoder.decode("", "")
    @JvmField val storagePermission = StringDecoder.decode("", "")

    /**
     * 24 × 60 × 60 × 1000 ms. It is an Int, widened when compared with the Long difference in
     * isRequestThrottled.
     */
    const val ONE_DAY_MILLIS = 86_400_000

    fun markCameraAsked() {
        PrefsHolder.prefs().putBoolean(keyCameraFlag, true)
    }

    fun wasCameraAsked(): Boolean {
        return PrefsHolder.prefs().getBoolean(keyCameraFlag, false)
    }

    fun shouldShowCameraRationale(activity: Activity): Boolean {
        return shouldShowRationale(activity, cameraPermission)
    }

    fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, cameraPermission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCameraPermission(activity: Activity) {
        // The outcome arrives in the activity's onRequestPermissionsResult tagged with
        // REQUEST_CODE. This method neither marks the asked flag nor records a request time.
        ActivityCompat.requestPermissions(
            activity, arrayOf(cameraPermission), REQUEST_CODE
        )
    }

    fun markAudioAsked() {
        PrefsHolder.prefs().putBoolean(keyAudioFlag, true)
    }

    fun wasAudioAsked(): Boolean {
        return PrefsHolder.prefs().getBoolean(keyAudioFlag, false)
    }

    fun shouldShowStorageRationale(activity: Activity): Boolean {
        return shouldShowRationale(activity, storagePermission)
    }

    fun hasAudioPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, StringDecoder.decode("", "")
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasCameraAndAudio(context: Context): Boolean {
        // Both checks always run, and the result is true only if both grants are held.
        val cam = ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
        val aud = ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
        return cam && aud
    }

    fun markLocationAsked() {
        PrefsHolder.prefs().putBoolean(keyLocationFlag, true)
    }

    fun wasLocationAsked(): Boolean {
        return PrefsHolder.prefs().getBoolean(keyLocationFlag, false)
    }

    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, StringDecoder.decode("", "")
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun markContactsAsked() {
        PrefsHolder.prefs().putBoolean(keyContactsFlag, true)
    }

    fun wasContactsAsked(): Boolean {
        return PrefsHolder.prefs().getBoolean(keyContactsFlag, false)
    }

    fun hasContactsPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, StringDecoder.decode("", "")
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun markPhoneAsked() {
        PrefsHolder.prefs().putBoolean(keyPhoneFlag, true)
    }

    fun wasPhoneAsked(): Boolean {
        return PrefsHolder.prefs().getBoolean(keyPhoneFlag, false)
    }

    fun hasPhonePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode("", "")
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun markStorageAsked() {
        PrefsHolder.prefs().putBoolean(keyStorageFlag, true)
    }

    fun wasStorageAsked(): Boolean {
        return PrefsHolder.prefs().getBoolean(keyStorageFlag, false)
    }

    fun hasStorageAccess(context: Context): Boolean {
        // From API 30 on, this returns true without any check, whereas hasAllFilesAccess queries
        // the all-files manager status on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true
        return ContextCompat.checkSelfPermission(
            context, storagePermission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldShowRationale(
        activity: Activity, permission: String
    ): Boolean {
        // This asks only the system and never reads the stored asked flags, so the two records can
        // disagree.
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity, permission
        )
    }

    // True once at least a day has passed since the last recorded request for this permission.
    fun isRequestThrottled(permission: String): Boolean {
        val now = TimeSync.instance.getElapsedMillis()
        val prefs = PrefsHolder.prefs()
        val key = String.format(rationaleKeyFormat, permission)
        // A missing entry reads as 0, so the first call compares the raw clock reading against a
        // day. Example: last 1,000,000 and now 87,400,000 give a difference of 86,400,000, which
        // meets the threshold and returns true.
        val last = prefs.getLong(key, 0L)
        return now - last >= ONE_DAY_MILLIS
    }

    fun recordRequestTime(permission: String) {
        val prefs = PrefsHolder.prefs()
        val key = String.format(rationaleKeyFormat, permission)
        // Overwrites any earlier time for the same permission, using the same clock that
        // isRequestThrottled reads.
        prefs.putLong(key, TimeSync.instance.getElapsedMillis())
    }

    fun hasAllFilesAccess(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the context argument is not used.
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context, storagePermission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Used by requestCameraPermission, the only request method in this object, so a result with
     * this code comes from that call.
     */
    const val REQUEST_CODE = 17
}
