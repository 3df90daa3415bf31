/*
 * Shows AdCoinDialog on a bare FragmentActivity and steps the main looper's paused clock to check
 * its timing. After one second the collect button is still gone; after four more seconds it is
 * visible. A click on it, followed by another second, leaves no AdCoinDialog among the host's
 * fragments.
 */
package app.video

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.net.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeExitTest {

    /**
     * The default is one second; idle(4) after idle() puts the clock five seconds past the show.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // The exit coin dialog, shown the way HomeActivity's exit shows it: its collect button comes after the
    // animations and closes it
    @Test
    fun exitCoinDialogOffersCollectingAndCloses() {
        startApp()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AdCoinDialog()
        dialog.show(host.supportFragmentManager, "")
        idle()
        assertEquals(View.GONE, dialog.binding.collectButton.visibility)
        idle(4)
        assertEquals(View.VISIBLE, dialog.binding.collectButton.visibility)

        dialog.binding.collectButton.performClick()
        idle()

        assertTrue(host.supportFragmentManager.fragments.none { it is AdCoinDialog })
    }
}
