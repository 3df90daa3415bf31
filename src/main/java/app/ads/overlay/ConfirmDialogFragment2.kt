/*
 * Shows a full-screen, non-cancelable confirmation dialog whose title, message, button labels and
 * callbacks are mutable properties assigned before it is shown. newInstance fills the title,
 * message and confirm callback, and setupViews copies those values into the binding and wires the
 * clicks. Confirm and cancel each run their callback and then dismiss, while the close view
 * dismisses without running either callback. setupViews reads the properties only once, so later
 * changes do not reach views that are already set up.
 */
package app.ads.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.config.BaseBindingDialogFragment
import databinding.ConfirmDialogBinding2
import app.util.gone
import app.util.visible
import app.util3.Strings

class ConfirmDialogFragment2() : BaseBindingDialogFragment<ConfirmDialogBinding2>() {
    var confirmAction: () -> Unit = {}
    var cancelAction: () -> Unit = {}
    var message: String = ""
    var title: String = ""
    var confirmText: String = Strings.decode("", "")
    var cancelText: String = Strings.decode("", "")


    companion object {
        @JvmField
        val TAG: String = Strings.decode("", "")

        @JvmStatic
        fun newInstance(
            title: String = "",
            msg: String = "",
            confirm: () -> Unit = {}
        ): ConfirmDialogFragment2 {
            return ConfirmDialogFragment2().apply {
                message = msg
                this.title = title
                confirmAction = confirm
            }
        }
    }

    override fun getTrackingName(): String {
        return TAG
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConfirmDialogBinding2 {
        return ConfirmDialogBinding2.inflate(inflater, container, false)
    }

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        // Also blocks dismissal by the back button, so the dialog closes only through the close,
        // confirm or cancel views.
        isCancelable = false
        binding.titleView.text = title
        binding.messageView.text = message
        // A blank message, whether empty or only whitespace such as "  ", hides the message view
        // instead of leaving an empty gap.
        if (message.isBlank()) {
            binding.messageView.gone()
        } else {
            binding.messageView.visible()
        }
        binding.cancelView.text = cancelText
        binding.confirmView.text = confirmText
        binding.closeView.setOnClickListener {
            dismiss()
        }
        binding.confirmView.setOnClickListener {
            // The callback runs before dismiss, so it executes while the fragment is still
            // attached.
            confirmAction.invoke()
            dismiss()
        }
        binding.cancelView.setOnClickListener {
            cancelAction.invoke()
            dismiss()
        }
    }

    fun show3(fm: FragmentManager) {
        // The fragment tag is the same value used as the tracking name.
        show(fm, TAG)
    }
}
