package app.wallet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.startApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The withdraw sheet (a variant of the wallet sheet): it shows the coins the wallet holds, and its history
// button opens the withdrawal records.
@RunWith(RobolectricTestRunner::class)
class WithdrawFragment2Test {

    @Test
    fun sheetShowsTheCoinsAndOpensTheRecords() {
        AppServer.start().use {
            startApp()
            WalletManager.adCountFlow.value = 4200
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val sheet = WithdrawFragment2()
            sheet.show(activity.supportFragmentManager, "withdraw")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("4200", sheet.binding.tvCoins.text.toString())

            sheet.binding.btnHistory.performClick()
            assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
