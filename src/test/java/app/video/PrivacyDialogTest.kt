/*
 * Checks the two answers of the consent dialog through the splash view model. answer shows a fresh
 * PrivacyDialog on a new FragmentActivity, drains the main looper, clicks agree or disagree,
 * drains again and reads the SplashViewModel scoped to that activity.
 */
package app.video

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.launch.LaunchState
import app.launch.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {

    // The second consent dialog, shown after the first was declined: its answer goes to the splash's state
    private fun answer(agree: Boolean): LaunchState {
        // Each call builds a new activity, so its SplashViewModel starts fresh and the two answers
        // are checked apart: agreeing gives Ready and declining gives Exit.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PrivacyDialog()
        dialog.show(host.supportFragmentManager, "privacy")
        shadowOf(Looper.getMainLooper()).idle()
        val button = if (agree) dialog.binding.btnAgreementArrestDialogAgree else dialog.binding.btnAgreementArrestDialogDisagree
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ViewModelProvider(host)[SplashViewModel::class.java].stateFlow.value
    }

    @Test
    fun agreeingGoesOnAndDecliningAgainLeavesTheApp() {
        assertEquals(LaunchState.Ready, answer(agree = true))
        assertEquals(LaunchState.Exit, answer(agree = false))
    }
}
