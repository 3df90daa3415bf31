/*
 * Keeps a foreground service alive with a custom-layout ongoing notification. It has two tap
 * targets: one launches an activity, and the other sends an intent back to this service to take
 * the notification down. The notification is posted from onCreate and reposted from onStartCommand
 * once more than 5000 ms have passed since the last post. lastStartTime records the time of each
 * post and provides that throttle.
 */
package app.notification

import ads.action.Analytics
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.widget.RemoteViews
import app.response.TimeSync
import app.util3.Strings
import com.b.w.mobile.ui.core.R

class MainNotificationService : BaseNotificationService() {

    /**
     * Zero until the first post, so a start before onCreate finishes would always pass the 5000 ms
     * check.
     */
    var lastStartTime: Long = 0

    fun startForegroundNotification() {
        val notificationManager = getSystemService(Strings.decrypt("", "")) as NotificationManager
        val notificationBuilder = createNotificationBuilder()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createNotificationChannel())
        }

        notificationBuilder.setSmallIcon(R.mipmap.A3c916ccAcc)
        val remoteViews = RemoteViews(packageName, R.layout.DkkDk9k201k)

        var launchIntent = Intent(packageName + Strings.decrypt("", ""))
        launchIntent.putExtra(Strings.decrypt("", ""), Strings.decrypt("", ""))
        launchIntent.addCategory(Strings.decrypt("", ""))
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Android 12 and later need an explicit mutability flag, so immutable is chosen there.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

        // Using the truncated uptime as the request code keeps calls in different milliseconds
        // from matching, and so reusing, an earlier PendingIntent.
        val pendingLaunchIntent = PendingIntent.getActivity(this, SystemClock.elapsedRealtime().toInt(), launchIntent, flags)

        // Targets this same service, so a tap arrives in onStartCommand carrying the extra that
        // the when branch checks.
        val stopIntent = Intent(this, MainNotificationService::class.java).apply {
            putExtra(Strings.decrypt("", ""), Strings.decrypt("", ""))
        }
        val pendingStopIntent = PendingIntent.getService(this, SystemClock.elapsedRealtime().toInt(), stopIntent, flags)

        remoteViews.setOnClickPendingIntent(R.id.I5iiIiii28, pendingLaunchIntent)
        remoteViews.setOnClickPendingIntent(R.id.G4gggGg386g, pendingStopIntent)
        notificationBuilder.setContent(remoteViews)
        startForeground(6111, notificationBuilder.build())
        // Records the post time that onStartCommand compares against.
        lastStartTime = TimeSync.instance.getElapsedMillis()
        Analytics.trackStart(Strings.decrypt("", ""))
    }

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // For example, lastStartTime 10000 and now 16000 gives 6000, which reposts; now 14000
        // gives 4000, which skips.
        if (TimeSync.instance.getElapsedMillis() - lastStartTime > 5000) {
            startForegroundNotification()
        }
        // The service keeps running after stopForeground, so a later start after 5000 ms brings
        // the notification back.
        when (intent?.getStringExtra(Strings.decrypt("", ""))) {
            Strings.decrypt("", "") -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                Analytics.trackEvent(Strings.decrypt("", ""))
            }
        }
        // Delegating lets LifecycleService dispatch its start lifecycle event.
        return super.onStartCommand(intent, flags, startId)
    }

}
