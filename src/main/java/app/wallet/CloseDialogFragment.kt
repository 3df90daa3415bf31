/*
 * Dialog fragment that inflates DialogBinding2 detached from its parent and closes itself,
 * allowing state loss, when the close button is tapped.
 */
package app.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.databinding.DialogBinding2
import app.util3.Strings

class CloseDialogFragment : BaseBindingDialogFragment<DialogBinding2>() {

    override fun getTrackingName(): String =
        Strings.decode("", "")

    override fun setupViews() {
        // bouton de fermeture
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun inflateBinding(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?
    ): DialogBinding2 = DialogBinding2.inflate(layoutInflater, viewGroup, false)
}
