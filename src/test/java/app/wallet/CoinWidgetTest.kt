/*
 * Runs CoinWidgetConfigActivity under Robolectric against a local AppServer, with widget pinning
 * reported as supported. The help and records checks read the next started activity, and the
 * collect step finds the one DialogHost it opens and confirms it. With the main looper paused,
 * each step that posts work needs idle() before its result shows.
 */
package app.wallet

import android.appwidget.AppWidgetManager
import android.os.Looper
import app.browser.WebActivity
import app.net.StartedApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

// The coin widget screen: help and records open from it; the first collect offers the widget, and confirming pins
// it; back leaves.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CoinWidgetTest {

    @get:Rule val app = StartedApp()

    /**
     * In paused looper mode posted work waits, and three seconds of simulated time also runs tasks
     * delayed up to that long.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun helpRecordsAndTheFirstCollectPinsTheWidget() {
        val application = RuntimeEnvironment.getApplication()
        // This is set before the activity starts so the offer's confirm sees pinning as supported.
        shadowOf(AppWidgetManager.getInstance(application)).setRequestPinAppWidgetSupported(true)
        AppServer.start().use {
            val activity = Robolectric.buildActivity(CoinWidgetConfigActivity::class.java).setup().get()
            idle()
            activity.binding.ivHelp.performClick()
            assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            activity.binding.tvHistory.performClick()
            assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            // The false check here makes the later true show that the confirm set it.
            assertFalse(WalletManager.isRewardClaimed)
            activity.binding.ivWithdraw.performClick()
            idle()
            // single() fails if the collect opened no dialog or more than one.
            val offer = activity.supportFragmentManager.fragments.filterIsInstance<DialogHost>().single()
            offer.binding.confirmButton.performClick()
            idle()
            assertFalse(offer.isAdded)
            assertTrue(WalletManager.isRewardClaimed)

            activity.binding.ivBack.performClick()
            // No idle is needed here: the assertion reads the finishing flag straight after the
            // click.
            assertTrue(activity.isFinishing)
        }
    }
}
