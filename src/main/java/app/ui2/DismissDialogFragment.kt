/*
 * Shows a dialog from the AnimatorUtils binding whose keyFirstDay view closes it when tapped.
 */
package app.ui2

import app.config.BaseBindingDialogFragment
import databinding.AnimatorUtils
import app.util3.Strings
import android.view.LayoutInflater
import android.view.ViewGroup

class DismissDialogFragment : BaseBindingDialogFragment<AnimatorUtils>() {
    override fun getTrackingName(): String = Strings.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): AnimatorUtils {
        return AnimatorUtils.inflate(inflater, parent, false)
    }

    override fun setupViews() {
        // dismissAllowingStateLoss closes the dialog even after its state was saved, where plain
        // dismiss would throw.
        binding.keyFirstDay.setOnClickListener { dismissAllowingStateLoss() }
    }
}
