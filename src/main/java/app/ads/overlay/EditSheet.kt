/*
 * A confirm/cancel dialog that shows the caller's message. Set text before the views are set up,
 * because setupViews reads it only once. The two callbacks are read only when a button is clicked.
 */
package app.ads.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.util3.Strings

class EditSheet : BaseBindingDialogFragment<EditSheetBinding>() {

    var text = ""
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    override fun getTrackingName() = Strings.decrypt("", "")

    override fun setupViews() {
        binding.messageView.text = text
        binding.cancelButton.setOnClickListener {
            // Cancel closes the dialog before running onCancel, while confirm runs onConfirm first
            // and then closes.
            dismiss()
            onCancel()
        }
        binding.confirmButton.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EditSheetBinding {
        return EditSheetBinding.inflate(inflater, container, false)
    }
}
