package app.wallet

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import app.browser.WebActivity
import app.net.StartedApp
import app.net.awaitOnMain
import app.task.RewardServer
import app.task.dropLoadedStrategy
import app.cache.AdLoadListener
import app.cache.SlotManager
import ZalriTec.AdConfig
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import java.time.Duration

// The coin widget screen: help and records open from it; the first collect offers the widget, and confirming pins
// it; back leaves; the screen outlives its interstitial's timeout. As the widget's configure activity it answers the
// launcher; its exit ad reports the watched task.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CoinWidgetTest {

    @get:Rule val app = StartedApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun outlivesItsInterstitialsTimeout() {
        // the stand-in server's strategy has no fill for slot 1020: the load times out and dismisses the loading
        // dialog, which was never shown; nothing may be thrown (the rule fails the test on it)
        AppServer.start().use {
            dropLoadedStrategy()
            val activity = Robolectric.buildActivity(CoinWidgetConfigActivity::class.java).setup().get()
            idle()
            // the screen asked for the strategy 2 s after it opened, so it has its answer once this request has its own
            var answered = false
            SlotManager.inst.requestSlot(object : AdLoadListener {
                override fun onLoaded(adReq: AdConfig?) { answered = true }
            })
            awaitOnMain { answered }
            idle()
            assertFalse(activity.isFinishing || activity.isDestroyed)
        }
    }

    @Test
    fun helpRecordsAndTheFirstCollectPinsTheWidget() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(application)).setRequestPinAppWidgetSupported(true)
        AppServer.start().use {
            val activity = Robolectric.buildActivity(CoinWidgetConfigActivity::class.java).setup().get()
            idle()
            activity.binding.ivHelp.performClick()
            assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            activity.binding.tvHistory.performClick()
            assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            assertFalse(WalletManager.isRewardClaimed)
            activity.binding.ivWithdraw.performClick()
            idle()
            val offer = activity.supportFragmentManager.fragments.filterIsInstance<DialogHost>().single()
            offer.binding.confirmButton.performClick()
            idle()
            assertFalse(offer.isAdded)
            assertTrue(WalletManager.isRewardClaimed)

            activity.binding.ivBack.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun answersTheLauncherAndTheExitAdReportsItsTask() {
        RewardServer(coins = 100, rewardVideoSlots = listOf(2000)).use { server ->
            val intent = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
            val activity = Robolectric.buildActivity(CoinWidgetConfigActivity::class.java, intent).setup().get()
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(7, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
            idle()
            // the loading and hint dialogs get their inflater by a hidden service name (""): served here
            Shadow.extract<ShadowContextImpl>(activity.baseContext).setSystemService("", activity.layoutInflater)
            // the exit offer's confirm (ExitDialogCallback; the wallet dialog that opens the offer parses a hidden colour)
            activity.showExitAd()
            awaitOnMain { server.taskReports().isNotEmpty() }
            assertEquals(2000, server.taskReports().single().slotid)
            assertTrue(activity.hintDialog.isAdded)
        }
    }
}
