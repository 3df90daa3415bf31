package app.splash

import app.about.AdActivity
import app.net.startApp
import app.video.LayoutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivity2Test {

    // With no splash ad for slot 1012 the alternate splash goes on by itself: home, with the ad page above it
    @Test
    fun withNoAdItOpensHomeWithTheAdPageOnTop() {
        val app = startApp()
        val splash = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertTrue(splash.isFinishing)
        val started = List(2) { shadowOf(app).nextStartedActivity.component!!.className }
        assertEquals(setOf(LayoutFragment::class.java.name, AdActivity::class.java.name), started.toSet())
    }
}
