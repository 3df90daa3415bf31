/*
 * Draws a home-screen widget from the remotely loaded app config, opens the app when it is tapped,
 * and clears the widget once a launch limit is reached. onUpdate calls renderWidget for each id.
 * renderWidget first shows the launcher icon with a tap intent from buildIntent, then loads the
 * configured image in a coroutine and pushes a second update. resetWidget and onDeleted remove
 * per-widget state from WidgetConfigStore. refreshWidget is called from outside, counts launches
 * in that same store and resets the widget at the limit.
 */
package app.dalnomex

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.AppConfigManager
import app.config.LaunchConfig
import app.config.LifecycleScopes
import ads.action.EventTracker
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import imageloader.ImageLoaders as ImageLoaderProvider
import imagerequest.allowCache
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DalnoMexProvider : AppWidgetProvider() {

    /**
     * Each id is rendered on its own, so a failure or a missing config affects every widget the
     * same way.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            renderWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

        // Removing each deleted id keeps its stored launch count from carrying over to a later
        // widget that reuses the id.
        val store = WidgetConfigStore(context)
        appWidgetIds.forEach { store.removeWidget(it) }
    }

    companion object {

        /**
         * Sukuria [Intent], kuris paleidziamas paspaudus widget'a.
         */
        fun buildIntent(context: Context, config: LaunchConfig, appWidgetId: Int): Intent {
            // The target is upper-cased with Locale.ROOT so the action does not depend on the
            // device language; a targetUrl of "shop" adds "SHOP" to the action.
            val intent = if (config.launchMode == Strings.decode("", "")) {
                Intent("${context.packageName}${Strings.decode("", "")}${config.targetUrl.uppercase(Locale.ROOT)}")
            } else {
                Intent(context.packageName + Strings.decode("", ""))
            }

            intent.addCategory(Strings.decode("", ""))

            // FLAG_ACTIVITY_NEW_TASK lets the activity start outside any existing task, and
            // CLEAR_TOP drops activities above an instance that is already running.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_FORWARD_RESULT or
                    Intent.FLAG_ACTIVITY_NEW_TASK

            intent.putExtra(Strings.decode("", ""), Strings.decode("", ""))
            // The widget id travels with the launch, so the opened screen can tell which widget
            // was tapped.
            intent.putExtra(Strings.decode("", ""), appWidgetId)

            // Config extras are added last, so a key that matches an earlier extra replaces its
            // value.
            config.extraFlags.forEach { (key, value) ->
                intent.putExtra(key, value)
            }


            return intent
        }

        /**
         * Atstato widget'a i pradine busena.
         */
        fun resetWidget(context: Context, appWidgetId: Int) {
            try {
                // The stored entry is removed first, which also sets the launch count back to
                // zero.
                WidgetConfigStore(context).removeWidget(appWidgetId)

                val appWidgetManager = AppWidgetManager.getInstance(context)
                val views = RemoteViews(context.packageName, R.layout.photo_widget)

                // Pushing views with an empty container replaces the whole layout, which also
                // removes the click intent.
                views.removeAllViews(R.id.widget_container)
                appWidgetManager.updateAppWidget(appWidgetId, views)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Ikelia paveiksleli fone; nepavykus grazina null.
         */
        suspend fun loadBitmap(url: String?, context: Context): Bitmap? =
            withContext(Dispatchers.IO) {
                // Any failure, including a loader that cannot be created, gives null instead of
                // throwing to the caller.
                try {
                    val loader = ImageLoaderProvider.get(context)
                    val builder = ImageRequest.Builder(context)
                    builder.data(url)
                    builder.listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {}
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            Log.d(Strings.decode("", ""), Strings.decode("", ""))
                        }
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            Log.e(Strings.decode("", ""), Strings.decode("", ""))
                        }
                        override fun onCancel(request: ImageRequest) {}
                    })
                    val request = builder
                        .allowCache(false)
                        .build()

                    // execute suspends until the request finishes; only a SuccessResult becomes a
                    // bitmap, and an ErrorResult gives null.
                    val result = loader.execute(request)
                    if (result is SuccessResult)
                        result.drawable.toBitmap()
                    else null
                } catch (e: Exception) {
                    e.printStackTrace(); null
                }
            }

        /**
         * Atnaujina widget'o vaizda ir fone ikelia jo paveiksleli.
         */
        fun renderWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            val widgetconfig = AppConfigManager.config?.appWidgetConfig
            val isActive = AppConfigManager.isFeatureEnabled()

            // The feature flag wins over the config: a disabled feature resets the widget even
            // when appWidgetConfig is present.
            if (!isActive) {
                resetWidget(context, appWidgetId)
                return
            }

            // With no appWidgetConfig, nothing is drawn and the widget keeps its last views.
            widgetconfig?.let {config->
                val views = RemoteViews(context.packageName, R.layout.photo_widget)

                // **Always reattach click listener for tap**
                val pendingIntent = PendingIntent.getActivity(
                    context, appWidgetId, buildIntent(context, config, appWidgetId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Using appWidgetId as the request code gives each widget its own PendingIntent,
                // and FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
                views.setOnClickPendingIntent(R.id.widget_container, pendingIntent)
                views.setImageViewResource(R.id.widget_image, R.mipmap.ic_launcher)
                // The icon update makes the widget tappable before the image finishes loading.
                appWidgetManager.updateAppWidget(appWidgetId, views)

                val lifecycleScope = LifecycleScopes.lifecycleScopeOf(
                    "",
                    "",
                    ProcessLifecycleOwner.get(),
                    ProcessLifecycleOwner.get()
                )
                // The coroutine starts on Main, and loadBitmap switches to IO for the download.
                lifecycleScope.launch(Dispatchers.Main) {
                    val views = RemoteViews(
                        context.packageName,
                        R.layout.photo_widget
                    )
                    val bitmap = loadBitmap(config.imageUrl, context)
                    // The load result goes straight to the view, so a null from a failed load
                    // replaces the placeholder icon.
                    views.setImageViewBitmap(R.id.widget_image, bitmap)
                    // **Always reattach click listener for tap**
                    views.setOnClickPendingIntent(R.id.widget_container, pendingIntent)

                    // A fresh RemoteViews replaces the earlier one, which is why the click intent
                    // is set again first.
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }

        }

        /**
         * Uzregistruoja paleidima, didina paleidimu skaiciu ir pasiekus riba atstato widget'a.
         */
        fun refreshWidget(context: Context, appWidgetId: Int) {
            val widgetconfig = AppConfigManager.config?.appWidgetConfig

            // The event is sent before any checks, so it is recorded even when the config is
            // missing.
            EventTracker.trackEvent(
                "${Strings.decode("", "")}${widgetconfig?.targetUrl}",
            )
            // An id of 0 matches AppWidgetManager.INVALID_APPWIDGET_ID and is ignored.
            if (widgetconfig == null || appWidgetId==0) return
            val widgetConfigStore = WidgetConfigStore(context)

            // A timeLimit of zero or less turns the limit off.
            if(widgetconfig.timeLimit <= 0 ) return

            // Atnaujiname paleidimu skaiciu widget'e
            val launchCount = widgetConfigStore.incrementLaunchCount(appWidgetId)

            // With timeLimit 3, the first two launches give counts 1 and 2; the third gives 3,
            // which triggers the reset and clears the count.
            if (launchCount >= widgetconfig.timeLimit) {
                resetWidget(context, appWidgetId) // Atstatome widget'a
            }


        }
    }
}
