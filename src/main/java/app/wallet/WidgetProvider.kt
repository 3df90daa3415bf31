/*
 * Home-screen widget provider that logs each widget lifecycle callback and rebuilds widget views.
 * Both onUpdate and updateAll build one RemoteViews per widget id through createViews, whose
 * button launches an activity. onReceive checks the incoming action against a decoded string and,
 * on a match, refreshes every instance of this provider. It then hands the intent to the base
 * class, which dispatches the standard callbacks.
 */
package app.wallet

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R
import ads.feed.BuilderUtils as LogMessageBuilder

class WidgetProvider : AppWidgetProvider() {
    /**
     * Decoded once per provider instance; every log call in this class uses it as its tag.
     */
    val TAG = StringDecoder.decode("", "")
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log.i(TAG, appWidgetId.toString() + StringDecoder.decode("", ""))
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // One log line per removed widget id, so deleting three widgets at once logs three lines.
        for (i in appWidgetIds) {
            Log.i(TAG, i.toString() + StringDecoder.decode("", ""))
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Log.i(TAG, StringDecoder.decode("", ""))
    }


    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.i(TAG, StringDecoder.decode("", ""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(TAG, StringDecoder.decode("", ""))


        // 获取系统发来的intent
        if (StringDecoder.decode("", "") == intent?.action) {
            val bundle = intent?.extras
            Log.i(TAG, StringDecoder.decode("", "") + bundle?.size())

            // 刷新所有小部件
            updateAll(context)
        }
        // Runs after any custom refresh, so standard update broadcasts still reach onUpdate and
        // the other overrides.
        super.onReceive(context, intent)

    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.i(TAG, StringDecoder.decode("", ""))
        // A null id array skips all work, and a null manager turns each update into a no-op.
        appWidgetIds?.let {
            for (i in appWidgetIds) {
                appWidgetManager?.updateAppWidget(i, createViews(i, context))
            }
        }

    }

    companion object {
        fun createViews(appWidgetId: Int, context: Context?): RemoteViews {
            // 系统桌面点击后打开自己的app
            val startAppLaunchAppIntent =
                Intent(LogMessageBuilder.build(StringBuilder(), context?.packageName, "", ""))
            // Request code 0 and an equal intent for every widget id mean all widgets share one
            // PendingIntent.
            val startAppLaunchPendingIntent = PendingIntent.getActivity(
                context, 0, startAppLaunchAppIntent, PendingIntent.FLAG_IMMUTABLE
            )

            // 获取appwidget的布局文件view
            val views = RemoteViews(context?.packageName, R.layout.widget_layout1)
            views.setOnClickPendingIntent(R.id.widget1_btn_send, startAppLaunchPendingIntent)
            // Calls the decoded setter name on the panel view with the value 0.
            views.setInt(
                R.id.widget1_panel,
                StringDecoder.decode("", ""),
                0
            )
            return views
        }

        fun updateAll(context: Context?) {
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            // A null context throws here, before any widget is touched.
            val componentName = ComponentName(context!!, WidgetProvider::class.java)
            val appWidgeIds = appWidgetManager.getAppWidgetIds(componentName)

            // Updates nothing when no ids come back.
            if (appWidgeIds != null) {
                for (i in appWidgeIds) {
                    val views = createViews(i, context)
                    appWidgetManager.updateAppWidget(i, views)
                }
            }
        }
    }
}
