package app.dialog.level

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.awaitOnMain
import app.net.StartedApp
import app.prefs.PrefsHolder
import app.util3.StringDecoder
import appserver.AppServer
import app.wallet.DialogHost
import app.wallet.WithdrawItem
import app.wallet.WithdrawalRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

// A cash-out draw with nothing to withdraw ends on the level sheet, which shows today's ads out of 5. The withdraw progress dialog asks a user who is not signed in to
// confirm the WeChat sign-in first (the login-confirm dialog); confirming closes it.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LevelSheetTest {

    @get:Rule val app = StartedApp()

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aDrawWithNothingToWithdrawEndsOnTheLevelSheet() {
        // 3 ads watched today (the wallet's ad count)
        PrefsHolder.PreferenceStore.get().putInt(StringDecoder.decode("", ""), 3)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val draw = CashoutDialogFragment()
        draw.show(activity.supportFragmentManager, "cashout")
        idle()
        draw.binding.confirmButton.performClick()
        // the draw waits half a second (a coroutine delay, in real time) after the wheel stops
        awaitOnMain { activity.supportFragmentManager.fragments.any { it is LevelBottomSheet } }
        idle()
        assertFalse(draw.isAdded)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<LevelBottomSheet>().single()
        assertEquals("3", sheet.binding.countText.text.toString())
        assertEquals("/5", sheet.binding.slashText.text.toString())
        assertEquals(60, sheet.binding.progressBar.progress)
        sheet.binding.closeButton.performClick()
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun withdrawingWhileSignedOutAsksToConfirmTheSignIn() {
        AppServer.start().use {
            val activity = Robolectric.buildActivity(WithdrawalRecordActivity::class.java).setup().get()
            val item = WithdrawItem(0, 30, 30, "flag", 1, 0, true, false, false, false)
            val progress = WithdrawProgressDialog.newInstance(item)
            progress.show(activity.supportFragmentManager, "progress")
            idle()
            progress.binding.withdrawButton.performClick()
            idle()
            val confirm = activity.supportFragmentManager.fragments.filterIsInstance<DialogHost>().single()
            confirm.binding.confirmButton.performClick()
            idle()
            assertFalse(confirm.isAdded)

            progress.binding.closeButton.performClick()
            idle()
            assertFalse(progress.isAdded)
        }
    }
}
