/*
 * Checks start-up work done by the Application that Robolectric builds from the manifest. The
 * tests check that this Application is the app's App, and that its lifecycle tracker records an
 * activity as current and then forgets it once the activity is destroyed. They also check that a
 * widget added while the config leaves widgets off is emptied, and that dynamic shortcuts are
 * cleared when the config turns them off. Each test reads the shared Application through the app
 * getter, and idle moves the main looper's paused clock forward so that posted work runs.
 */
package app.start

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.ViewGroup
import app.App
import app.config.AppLifecycleTracker
import app.config.ShortcutGroup
import app.dalnomex.DalnoMexProvider
import app.shortcut.ShortcutHelper
import com.app.mobile.ui.videoplayer.CalculatorActivity
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The start's background jobs, run by the Application that the manifest names
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * This is a getter rather than a stored value, so each use reads the Application that
     * Robolectric created for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Runs every main-looper task that falls due within the given number of seconds on
     * Robolectric's paused clock; posts delayed beyond that stay queued.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theTrackerFollowsTheScreens() {
        assertTrue(app is App)
        // setup() drives the activity through create, start and resume, so the tracker's callbacks
        // have already run before the next two assertions.
        val screen = Robolectric.buildActivity(CalculatorActivity::class.java).setup()
        assertSame(screen.get(), AppLifecycleTracker.instance.currentActivity)
        assertTrue(screen.get() in AppLifecycleTracker.instance.activities)

        // Removal from activities is checked only after destroy, so the test makes no claim about
        // which earlier step drops the activity.
        screen.pause().stop().destroy()
        assertFalse(screen.get() in AppLifecycleTracker.instance.activities)
    }

    @Test
    fun aWidgetAddedWhileTheConfigLeavesItOffIsReset() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The shadow binds a fresh widget of this provider with this layout; the one-second idle
        // lets posted work reach the container before its children are counted.
        val id = widgets.createWidget(DalnoMexProvider::class.java, R.layout.photo_widget)
        idle(1)
        assertEquals(0, widgets.getViewFor(id).findViewById<ViewGroup>(R.id.widget_container)!!.childCount)
    }

    @Test
    fun shortcutsAreRemovedWhenTheConfigTurnsThemOff() {
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        // One old dynamic shortcut is put in first, so an empty list afterwards shows that
        // updateShortcuts removed it.
        shortcuts.setDynamicShortcuts(listOf(ShortcutInfo.Builder(app, "old").setShortLabel("old").setIntent(Intent(Intent.ACTION_VIEW)).build()))
        ShortcutHelper.updateShortcuts(app, ShortcutGroup(interval = 0, shortcutList = null))
        assertEquals(0, shortcuts.dynamicShortcuts.size)
    }
}
