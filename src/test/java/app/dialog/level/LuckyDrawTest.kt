package app.dialog.level

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog.OnCompleteListener
import app.net.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The cash-out wheel shows its 3×3 cells and stops on the cell of the amount won; a losing spin stops on an empty
// cell of the ring.
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {

    @get:Rule val app = StartedApp()

    @Test
    fun theDrawShowsItsNineCells() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as showWithdraw opens it when no item can be withdrawn
        val draw = CashoutDialogFragment().apply { arguments = Bundle().apply { putString("", "null") } }
        draw.show(activity.supportFragmentManager, "draw")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(9, draw.binding.recyclerView.childCount)
    }

    private fun spin(amount: Int): CashNum {
        val viewModel = LuckyDrawViewModel(RuntimeEnvironment.getApplication())
        var done = false
        viewModel.startSpin(amount, object : OnCompleteListener {
            override fun onComplete() {
                done = true
            }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(done)
        return viewModel.items.value[viewModel.selectedIndex.value]
    }

    @Test
    fun aWinLandsOnItsAmountAndALossOnAnEmptyCell() {
        assertEquals(CashNum(300, true), spin(300))
        repeat(12) {
            assertEquals(CashNum(0, true), spin(0))
        }
    }
}
