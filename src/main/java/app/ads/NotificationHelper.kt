/*
 * Builds and posts one high-priority, vibrating notification with a custom collapsed layout, but
 * only when currentBuild() equals one of a fixed set of decoded build names. showNotification logs
 * the notification-permission state through EventTracker and picks a RemoteViews layout by build,
 * and for some builds by AdDisplayPrefs.style. It then makes a tap on the layout root open an
 * activity intent, creates the channel on Android O and later, and posts under the fixed
 * NOTIFICATION_ID. Finally it vibrates the device directly. setProgressText fills the progress
 * layouts with a ratio read from AppConfigManager.settings.
 */
package app.ads

import ads.action.EventTracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.config.AppConfigManager
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.currentBuild

object NotificationHelper {
    @JvmField
    val CHANNEL_ID: String = Strings.decode("", "")
    /**
     * Because the id is fixed, each call replaces the notification already shown instead of adding
     * another one.
     */
    const val NOTIFICATION_ID = 1
    @JvmField
    val CHANNEL_NAME: String = Strings.decode("", "")

    fun showNotification(context: Context) {

        // Each comparison calls currentBuild() again; when none matches, the method returns
        // without logging, posting or vibrating.
        if (currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "") ||
            currentBuild() == Strings.decode("", "")
        ) {
            EventTracker.logEvent(Strings.decode("", ""))
            val notificationManager =
                context.getSystemService(Strings.decode("", "")) as NotificationManager
            // Only the logged event differs; the method goes on to post and vibrate whether or not
            // notifications are enabled.
            if (notificationManager.areNotificationsEnabled()) {
                EventTracker.logEvent(Strings.decode("", ""))
            } else {
                EventTracker.logEvent(Strings.decode("", ""))
            }
            // Durations are in milliseconds and alternate off and on: wait 0, vibrate 500, pause
            // 500, vibrate 500. The same array feeds the channel, the builder and the direct
            // vibrator call.
            val channelVibrationPattern = longArrayOf(0, 500, 500, 500)
            val channelId = CHANNEL_ID
            val channelName = CHANNEL_NAME

            val packageName = context.packageName

            // Stays null when the build matches no branch below or when AdDisplayPrefs.style is
            // not 1, 2 or 3; then no click intent is attached and setContent receives null.
            var collapsedView: RemoteViews? = null

            // The layout depends on the current build
            when (currentBuild()) {
                Strings.decode("","") -> collapsedView = RemoteViews(packageName, R.layout.notification_default)
                Strings.decode("","") -> collapsedView = RemoteViews(packageName, R.layout.notification_default)
                Strings.decode("","") -> collapsedView = RemoteViews(packageName, R.layout.notification_default)
                Strings.decode("","") -> collapsedView = RemoteViews(packageName, R.layout.notification_compact)
                Strings.decode("","") -> {
                    // Only styles 1 to 3 map to a layout; any other value leaves collapsedView
                    // null.
                    when(AdDisplayPrefs.style) {
                        1 -> collapsedView = RemoteViews(packageName, R.layout.notification_pref_one)
                        2 -> collapsedView = RemoteViews(packageName, R.layout.notification_pref_two)
                        3 -> collapsedView = RemoteViews(packageName, R.layout.notification_pref_three)
                    }
                }
                Strings.decode("","") -> {
                    when(AdDisplayPrefs.style) {
                        1 -> collapsedView = RemoteViews(packageName, R.layout.notification_pref_one)
                        2 -> collapsedView = RemoteViews(packageName, R.layout.notification_pref_two)
                        3 -> collapsedView = RemoteViews(packageName, R.layout.notification_pref_three)
                    }
                }
                Strings.decode("","") -> collapsedView = RemoteViews(packageName, R.layout.notification_basic)
                Strings.decode("","") -> collapsedView = RemoteViews(packageName, R.layout.notification_plain)
                // The progress layouts get their text filled by setProgressText before the
                // notification is built.
                Strings.decode("","") -> {
                    collapsedView = RemoteViews(packageName, R.layout.notification_progress)
                    setProgressText(collapsedView)
                }
                Strings.decode("","") -> {
                    collapsedView = RemoteViews(packageName, R.layout.notification_progress_alt)
                    setProgressText(collapsedView)
                }
            }

            // --- Intent to open the activity ---
            val intent = Intent(context.packageName + Strings.decode("","")).apply {
                // The extra's value is a decoded prefix followed by the current build name.
                putExtra(Strings.decode("",""), Strings.decode("","") + currentBuild())
            }
            // From Android 12 (S) a PendingIntent must declare mutability, so FLAG_IMMUTABLE is
            // used there; older versions use FLAG_UPDATE_CURRENT.
            val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT

            // Milliseconds since boot, truncated to Int, give a request code that differs between
            // calls, so each PendingIntent is created separately.
            val uniqueRequestCode = SystemClock.elapsedRealtime().toInt()
            collapsedView?.setOnClickPendingIntent(
                R.id.notification_root,
                PendingIntent.getActivity(
                    context,
                    uniqueRequestCode, // Use a unique request code
                    intent,
                    pendingIntentFlag
                )
            )
            // Notification channels exist only from API 26; calling createNotificationChannel for
            // an id that already exists does not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        enableVibration(true)
                        vibrationPattern = channelVibrationPattern
                    }
                notificationManager.createNotificationChannel(channel)
            }

            // Priority and vibrate settings take effect on pre-O devices without channels.
            // setTimeoutAfter(5000) removes the notification after 5 seconds, and setAutoCancel
            // removes it when tapped.
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.iconRes)
                .setContent(collapsedView) // Use the custom RemoteViews
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVibrate(channelVibrationPattern)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setTimeoutAfter(5000)
                .setAutoCancel(true)

            val notificationManager_ =
                context.getSystemService(Strings.decode("", "")) as NotificationManager
            notificationManager_.notify(NOTIFICATION_ID, builder.build())
            // Vibrate for the notification
            val vibrator = context.getSystemService(Strings.decode("", "")) as Vibrator
            // The device also vibrates directly with the same pattern; the repeat index -1 plays
            // it once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect =
                    VibrationEffect.createWaveform(channelVibrationPattern, -1) // -1 for non-repeating
                vibrator.vibrate(vibrationEffect)
            } else {
                // Fallback for older devices
                vibrator.vibrate(channelVibrationPattern, -1)
            }
        }
    }
    /**
     * Writes current divided by total as a Float string; for example, current 3 and total 4 give
     * "0.75". Because the division is floating-point, a total of 0 yields "Infinity" or "NaN"
     * instead of throwing.
     */
    fun setProgressText(notificationLayout: RemoteViews) {
        notificationLayout.setTextViewText(R.id.progress_text,
            (AppConfigManager.settings.current / AppConfigManager.settings.total.toFloat()).toString()
        )
    }
}
