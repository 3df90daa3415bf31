package app.util

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config.AppLifecycleTracker
import app.net.startApp
import app.wallet.CloseDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogHelpersTest {

    @Test
    fun aNewDialogFragmentIsShownOnTheCurrentScreen() {
        startApp().registerActivityLifecycleCallbacks(AppLifecycleTracker.instance)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CloseDialogFragment()
        dialog.showDialogFragment("close")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertTrue(activity.supportFragmentManager.fragments.contains(dialog))
    }
}
