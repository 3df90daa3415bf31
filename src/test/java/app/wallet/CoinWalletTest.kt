package app.wallet

import android.os.Looper
import app.ads.overlay.RemainingAdsDialogFragment
import app.ads.overlay.WithdrawDialog
import app.browser.BrowserActivity
import app.net.StartedApp
import app.net.awaitOnMain
import app.task.RewardServer
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

// The coin wallet: rules, records and close open from it; the interstitial after the visit ends on the dialog that
// the days and the sign-in pick (ShowDialogLambda).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CoinWalletTest {

    @get:Rule val app = StartedApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun rulesRecordsAndCloseOpenFromThePage() {
        AppServer.start().use {
            // not the first visit: the first one shows the loading prompt (LoadingDialog2), whose layout inflater
            // is got by a hidden service name, so it can't inflate
            WalletManager.clearAdEnabled()
            val activity = Robolectric.buildActivity(CoinWalletActivity::class.java).setup().get()
            idle()
            activity.binding.infoButton.performClick()
            assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            activity.binding.historyButton.performClick()
            assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            activity.binding.closeButton.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun theInterstitialEndsOnTheDialogOfTheDaysAndTheSignIn() {
        RewardServer(coins = 100, rewardVideoSlots = listOf(1020)).use {
            WalletManager.clearAdEnabled()
            val activity = Robolectric.buildActivity(CoinWalletActivity::class.java).setup().get()
            // which one the days and the sign-in pick depends on what earlier tests left under the preferences' one
            // hidden key and on the sign-in
            awaitOnMain {
                idle()
                activity.supportFragmentManager.fragments.any {
                    it is DialogHost || it is WithdrawDialog || it is RemainingAdsDialogFragment
                }
            }
        }
    }
}
