package app.config

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog.LoadingDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

// The screens dismiss their loading dialogs whether they showed them or not: one never shown is left alone, one
// just shown (its transaction not run yet) is still dismissed.
@RunWith(RobolectricTestRunner::class)
class DialogDismissTest {

    @Test
    fun aDialogNeverShownIsLeftAndOneJustShownIsDismissed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the loading dialog gets its inflater by a hidden service name (""): served here
        Shadow.extract<ShadowContextImpl>(activity.baseContext).setSystemService("", activity.layoutInflater)
        LoadingDialog().dismissAllowingStateLoss()
        val shown = LoadingDialog()
        shown.show(activity.supportFragmentManager, "loading")
        shown.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
