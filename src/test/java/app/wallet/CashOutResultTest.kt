package app.wallet

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.startApp
import com.b.w.mobile.ui.core.createCashOutFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

// The cash-out result a withdrawal ends on (this build's variant: the calendar reminder): its button appears
// after the coin animation, closes the dialog and asks for the calendar to put the daily reminders in.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CashOutResultTest {

    @Test
    fun confirmClosesTheResultAndAsksForTheCalendar() {
        startApp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val result = createCashOutFragment("0.3")
        result.show(activity.supportFragmentManager, "cash")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val dialog = result as RewardDialogFragment
        assertTrue(dialog.binding.confirmButton.isShown)
        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.WRITE_CALENDAR))
    }
}
