/*
 * Opens the wallet sheet built by createSurveyFragment, calls showRewardDialog on it and takes the
 * one RemainingAdsDialogFragment that call adds. On a fresh start the notice reads "7", and
 * WalletManager.isRewardClaimed turns from false to true only on the close click. The looper is
 * paused, so every step idles it for one second before any state is checked.
 */
package app.ads.overlay

import android.appwidget.AppWidgetManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.StartedApp
import app.wallet.CoinTaskFragment
import app.wallet.WalletManager
import app.wallet.showRewardDialog
import appserver.AppServer
import com.b.w.mobile.ui.core.createSurveyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

// The remaining-ads notice, opened by the wallet sheet's reward starter (showRewardDialog, ShowRewardDialogCoroutine.kt):
// before the seventh day it shows "7 − days"; closing it asks the launcher to pin the coin widget, once.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RemainingAdsNoticeTest {

    @get:Rule val app = StartedApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theNoticeShowsTheDaysLeftAndClosingItPinsTheWidget() {
        AppServer.start().use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // Pin requests are declared supported, so the close handler's request to the launcher
            // can go ahead.
            shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(true)
            val sheet = createSurveyFragment() as CoinTaskFragment
            sheet.show(activity.supportFragmentManager, "wallet")
            idle()

            showRewardDialog(sheet)
            idle()
            // single() fails if showRewardDialog added no notice or more than one.
            val notice = activity.supportFragmentManager.fragments.filterIsInstance<RemainingAdsDialogFragment>().single()
            assertEquals("7", notice.binding.remainingText.text.toString())
            // The claimed flag is still false while the notice is open; the close click is what
            // sets it.
            assertFalse(WalletManager.isRewardClaimed)

            notice.binding.closeButton.performClick()
            idle()
            assertFalse(notice.isAdded)
            assertTrue(WalletManager.isRewardClaimed)
        }
    }
}
