/*
 * Checks where LaunchActivity sends the user. With no saved code, it starts LayoutFragment with
 * FLAG_ACTIVITY_CLEAR_TASK, and that screen shows four tabs. With a saved code, it first starts
 * CalculatorActivity for result with request code 1001, and goes on to LayoutFragment only after a
 * result comes back.
 */
package app.splash

import android.content.Intent
import android.os.Looper
import app.config.AppLifecycleTracker
import app.prefs.PreferenceStore
import app.video.LayoutFragment
import com.app.mobile.ui.videoplayer.CalculatorActivity
import com.b.w.mobile.ui.core.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun withNoSavedCodeTheGateOpensHomeWithItsTabs() {
        val gate = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Once set up, the gate must be the tracker's current activity.
        assertSame(gate, AppLifecycleTracker.instance.currentActivity)

        val home = shadowOf(gate).nextStartedActivity
        assertEquals(LayoutFragment::class.java.name, home.component!!.className)
        // Masking with the flag checks only that CLEAR_TASK is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The started intent is built into a real activity, and a second of looper time passes
        // before the tabs are counted.
        val screen = Robolectric.buildActivity(LayoutFragment::class.java, home).setup().get()
        idle()
        assertEquals(4, screen.findViewById<TabLayout>(R.id.tabLayout)!!.tabCount)
    }

    @Test
    fun aSavedCodeSendsTheUserThroughTheCalculatorLockFirst() {
        // the code's key is a hidden string
        PreferenceStore.getInstance().putString("", "2468")
        val gate = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        val lock = shadowOf(gate).nextStartedActivityForResult
        assertEquals(CalculatorActivity::class.java.name, lock.intent.component!!.className)
        assertEquals(1001, lock.requestCode)

        // Robolectric matches the pending request by its intent and delivers 1001 as the result
        // code, with no data. The gate then starts home.
        shadowOf(gate).receiveResult(lock.intent, 1001, null)
        idle()
        assertEquals(LayoutFragment::class.java.name, shadowOf(gate).nextStartedActivity.component!!.className)
    }
}
