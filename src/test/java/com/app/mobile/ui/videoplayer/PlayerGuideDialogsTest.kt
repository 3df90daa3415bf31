/*
 * Drives VideoPlayerActivity's first-visit flow after startApp. Each step is a click followed by a
 * main-looper idle, and each dialog is found among the activity's fragments. The flow ends with
 * the intent that starts MainActivity.
 */
package com.app.mobile.ui.videoplayer

import android.os.Looper
import app.net.startApp
import app.ui2.LoadingDialogFragment2
import app.ui2.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerGuideDialogsTest {

    /**
     * Runs queued and delayed main-looper work up to 1.5 s ahead, so the overlay's and the
     * dialog's timed steps have happened.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

    // A first visit to the player guide: a loading overlay shows; tapping it away brings the option dialog,
    // whose confirm button opens the vault menu.
    @Test
    fun firstVisitShowsTheLoadingOverlayThenTheOptionDialogThatOpensTheVaultMenu() {
        startApp()
        val guide = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        idle()
        // single() fails if the overlay is missing or shown more than once.
        val loading = guide.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment2>().single()

        loading.binding.loadingView.performClick()
        idle()
        val options = guide.supportFragmentManager.fragments.filterIsInstance<NoviceOptionDialog>().single()
        options.binding.confirmButton.performClick()

        // nextStartedActivity is the intent the guide passed to startActivity; Robolectric records
        // it without launching MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }
}
