package app.wallet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.browser.BrowserActivity
import app.net.StartedApp
import appserver.AppServer
import com.b.w.mobile.ui.core.createSurveyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

// The wallet sheet as the variant picker hands it out: the build names no variant (its meta-data key is a
// hidden string), so createSurveyFragment takes its else branch, CoinTaskFragment. The sheet shows the coins as
// money (at the coin rate, 10000) and follows them; its first collect offers the sign-in; it opens the rules and
// the records, and closes. Its grid stays empty (the withdraw-item table's name and query are hidden strings), so
// item selection and the collect paths past the first can't be reached.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CoinTaskSheetTest {

    @get:Rule val app = StartedApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun theSheetShowsTheCoinValueOffersTheSignInAndOpensRulesAndRecords() {
        AppServer.start().use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            WalletManager.rateFlow.value = 2500
            val sheet = createSurveyFragment() as CoinTaskFragment
            sheet.show(activity.supportFragmentManager, "wallet")
            idle()
            assertEquals("0.25", sheet.binding.coinValueText.text.toString())
            WalletManager.rateFlow.value = 4000
            idle()
            assertEquals("0.4", sheet.binding.coinValueText.text.toString())
            assertSame(sheet.adapter, sheet.binding.recyclerView.adapter)

            // the first collect offers the sign-in (the login-confirm dialog); declining it opens the ad-loading dialog
            sheet.binding.collectButton.performClick()
            idle()
            val offer = activity.supportFragmentManager.fragments.filterIsInstance<DialogHost>().single()
            offer.binding.cancelButton.performClick()
            idle()
            assertFalse(offer.isAdded)
            assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<AdLoadingFragment>().size)

            sheet.binding.rulesButton.performClick()
            assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            sheet.binding.recordButton.performClick()
            assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            sheet.binding.closeButton.performClick()
            idle()
            assertFalse(sheet.isAdded)
        }
    }
}
