/*
 * Spins a fresh LuckyDrawViewModel for an amount, lets five seconds of looper time pass, and reads
 * the cell at the selected index. A win of 300 must stop on CashNum(300, true), and every losing
 * spin must stop on CashNum(0, true).
 */
package app.dialog.level

import android.os.Looper
import app.dialog.OnCompleteListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The cash-out wheel stops on the cell of the amount won; a losing spin stops on an empty cell of the ring.
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {

    private fun spin(amount: Int): CashNum {
        val viewModel = LuckyDrawViewModel(RuntimeEnvironment.getApplication())
        var done = false
        viewModel.startSpin(amount, object : OnCompleteListener {
            override fun onComplete() {
                done = true
            }
        })
        // The whole spin must finish within these five seconds of looper time, or done stays false
        // and the next assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(done)
        return viewModel.items.value[viewModel.selectedIndex.value]
    }

    @Test
    fun aWinLandsOnItsAmountAndALossOnAnEmptyCell() {
        assertEquals(CashNum(300, true), spin(300))
        // Each losing spin starts from a new view model, so twelve stops are checked.
        repeat(12) {
            assertEquals(CashNum(0, true), spin(0))
        }
    }
}
