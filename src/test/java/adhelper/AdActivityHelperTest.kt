package adhelper

import android.app.Activity
import android.os.Looper
import app.video.SplashDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The overlay after an ad SDK's activity: for slot 1022 the splash dialog comes up over the screen 2.5 s later,
 * for any other slot never. (Nothing in the code calls AdActivityHelper yet: the job's rule, run directly.)
 */
@RunWith(RobolectricTestRunner::class)
class AdActivityHelperTest {

    @Test
    fun theSplashDialogComesUpTwoAndAHalfSecondsAfterSlot1022() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdActivityHelper.scheduleShow(activity, 1022)

        shadowOf(Looper.getMainLooper()).idleFor(2499, TimeUnit.MILLISECONDS)
        assertNull(ShadowDialog.getLatestDialog())

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is SplashDialog && dialog.isShowing)
    }

    @Test
    fun otherSlotsAndAFinishedScreenGetNoDialog() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        AdActivityHelper.scheduleShow(controller.get(), 1012)
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertNull(ShadowDialog.getLatestDialog())

        AdActivityHelper.scheduleShow(controller.get(), 1022)
        controller.get().finish()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }
}
