/*
 * Shows a dialog the user cannot close, so only code can close it. showIfNotAdded and
 * dismissIfAdded check isAdded first. This keeps repeated calls from showing it twice or
 * dismissing it while it is detached.
 */
package app.ads.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.overlay.databinding.ProgressDialogBinding
import app.config.BaseBindingDialogFragment
import app.util3.Strings

/**
 * Dialog that the user cannot cancel
 */
class ProgressDialogFragment : BaseBindingDialogFragment<ProgressDialogBinding>() {

    override fun getTrackingName() = Strings.decode("", "")

    override fun setupViews() {
        // Touching outside the dialog and pressing back are both turned off.
        setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    fun dismissIfAdded() {
        if (isAdded) {
            // Dismisses even after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    fun showIfNotAdded(fm: FragmentManager) {
        if (!isAdded) {
            show(fm, Strings.decode("", ""))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProgressDialogBinding.inflate(inflater, container, false)
}
