package app.wallet

import app.net.startApp
import app.prefs.PrefsHolder
import app.util3.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A cash-out draw spends 5 of the ads watched toward it (WalletManager.decreaseAdCount), never going below none.
@RunWith(RobolectricTestRunner::class)
class AdCountRuleTest {

    private fun spendAfter(watched: Int): Int {
        PrefsHolder.PreferenceStore.get().putInt(StringDecoder.decode("", ""), watched)
        WalletManager.decreaseAdCount()
        return WalletManager.adCountFlow.value
    }

    @Test
    fun aDrawSpendsFiveAdsDownToNone() {
        startApp()
        assertEquals(2, spendAfter(7))
        assertEquals(0, spendAfter(3))
    }
}
