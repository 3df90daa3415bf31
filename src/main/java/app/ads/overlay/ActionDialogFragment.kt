package app.ads.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.overlay.databinding.ActionDialogBinding
import app.config.BaseBindingDialogFragment
import app.util3.Strings

/**
 * Dialog for displaying a hint with action button
 *
 * Shows a button for dismissal and an action button that invokes [actionCallback].
 */
class ActionDialogFragment : BaseBindingDialogFragment<ActionDialogBinding>() {
    /** Callback invoked when action button is clicked */
    var actionCallback: () -> Unit = {}

    override fun getTrackingName() = Strings.decode("", "")

    override fun setupViews() {
        val hint = arguments?.getString(Strings.decode("", ""))
        hint?.let {
            binding.messageText.text = it
        }
        binding.dismissButton.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            actionCallback()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActionDialogBinding.inflate(inflater, container, false)

    companion object {
        /**
         * Creates a new ActionDialogFragment instance with the provided hint text
         *
         * @param hint Text to display in the dialog
         * @return New ActionDialogFragment instance with the hint set as an argument
         */
        fun newInstance(hint: String? = null) = ActionDialogFragment().apply {
            arguments = Bundle().apply {
                putString(Strings.decode("", ""), hint)
            }
        }
    }
}
