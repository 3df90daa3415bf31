/*
 * Shows a confirmation dialog with two buttons. Cancel closes the dialog. Confirm only passes an
 * empty string to affirmListener and leaves the dialog open.
 */
package app.ads.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.overlay.databinding.ConfirmDialogBinding
import app.config.BaseBindingDialogFragment
import app.config.ContentSender
import app.util3.Strings

/**
 * Dialog for user confirmations with a cancel and a confirm action
 */
class ConfirmDialogFragment : BaseBindingDialogFragment<ConfirmDialogBinding>() {
    override fun getTrackingName() = Strings.decode("", "")

    // Told when the user confirms
    var affirmListener: ContentSender? = null

    /**
     * affirmListener is read when the click happens, so it can be set after creation. If it is
     * null, confirm does nothing.
     */
    override fun setupViews() {
        binding.apply {
            cancelButton.setOnClickListener {
                // Closes the dialog even if the host state is already saved.
                dismissAllowingStateLoss()
            }
            confirmButton.setOnClickListener {
                affirmListener?.send("")
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ConfirmDialogBinding.inflate(inflater, container, false)

}
