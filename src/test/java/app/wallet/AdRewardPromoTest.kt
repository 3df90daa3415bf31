package app.wallet

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.StartedApp
import app.task.RewardServer
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The reward-ad prompt, opened as the withdraw screen opens it on back press: confirm plays the reward ad 2000
// (through the ad SDK stand-in) and the watched ad opens the promo dialog; closing the promo closes the prompt
// too.
@RunWith(RobolectricTestRunner::class)
class AdRewardPromoTest {

    @get:Rule val app = StartedApp()

    @Test
    fun confirmPlaysTheRewardAdThenThePromoDialogOpensAndClosesBoth() {
        RewardServer(coins = 100, rewardVideoSlots = listOf(2000)).use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = AdRewardDialog().apply { arguments = Bundle().apply { putBoolean("", true) } }
            dialog.show(activity.supportFragmentManager, "ad_reward")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            dialog.binding.confirmButton.performClick()
            for (i in 1..300) {
                if (activity.supportFragmentManager.fragments.any { it is PromoDialog }) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            val promo = activity.supportFragmentManager.fragments.filterIsInstance<PromoDialog>().single()

            promo.binding.confirmButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(promo.isAdded || dialog.isAdded)
        }
    }
}
