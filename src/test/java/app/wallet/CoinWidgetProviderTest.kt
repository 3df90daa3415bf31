package app.wallet

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.widget.RemoteViews
import app.net.startApp
import app.splash.SplashActivity
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The coin widget: when the launcher adds it, onUpdate builds its views, and a tap on its button opens the app
// (the splash, which takes the package name as its action). The panel's setInt names its method by a hidden
// string, so applying the views stops there with an ActionException; the click, set before it, stands.
@RunWith(RobolectricTestRunner::class)
class CoinWidgetProviderTest {

    @Test
    fun aTapOnTheAddedWidgetOpensTheApp() {
        val application = startApp()
        val widgets = shadowOf(AppWidgetManager.getInstance(application))
        assertThrows(RemoteViews.ActionException::class.java) {
            widgets.createWidget(WidgetProvider::class.java, R.layout.widget_layout1)
        }
        val id = AppWidgetManager.getInstance(application)
            .getAppWidgetIds(ComponentName(application, WidgetProvider::class.java)).single()

        widgets.getViewFor(id).findViewById<View>(R.id.widget1_btn_send)!!.performClick()
        val opened = shadowOf(application).nextStartedActivity
        assertEquals(application.packageName, opened.action)
        assertEquals(SplashActivity::class.java.name,
            application.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }
}
