/*
 * Supplies the shared notification setup for the app's lifecycle-aware services.
 * createNotificationBuilder returns a builder with top priority that stays pinned until code
 * removes it, and createNotificationChannel describes the high-importance channel it posts to on
 * Android 8 and later. Both read the channel id from getChannelId, so an override changes them
 * together. Subclasses fill in the icon and content, then post the result.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import app.util3.Strings

open class BaseNotificationService : LifecycleService() {

    /**
     * The builder is keyed to getChannelId, so on Android 8 and later the channel must be
     * registered under that id before the notification is posted.
     */
    fun createNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, getChannelId()).apply {
            setPriority(NotificationCompat.PRIORITY_MAX)
            setOngoing(true)
            setGroupSummary(false)
            setAutoCancel(false)
            setVibrate(longArrayOf(0))
            setSound(null)
        }
    }

    /**
     * Callers must register the returned channel with NotificationManager themselves; this only
     * constructs it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(): NotificationChannel {
        return NotificationChannel(
            getChannelId(),
            getChannelName(),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = ""
            vibrationPattern = longArrayOf(0)
            setSound(null, null)
            enableVibration(true)
        }
    }

    // Defaults that subclasses may override
    open fun getNotificationId(): Int = 6111
    /**
     * Both channel values come from Strings.decrypt unless a subclass overrides them.
     */
    open fun getChannelId(): String = Strings.decrypt("", "")
    open fun getChannelName(): String = Strings.decrypt("", "")
}
