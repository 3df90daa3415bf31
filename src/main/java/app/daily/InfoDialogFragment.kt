/*
 * Shows an info dialog whose two buttons both just dismiss it. newInstance builds it with no
 * arguments, and a decoded string serves as its tracking name.
 */
package app.daily

import app.util3.Strings.StringDecoder
import databinding.InfoDialogBinding
import android.view.LayoutInflater
import android.view.ViewGroup

class InfoDialogFragment : app.config.BaseBindingDialogFragment<InfoDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): InfoDialogFragment {
            return InfoDialogFragment()
        }
    }

    /**
     * Passing false keeps the inflated root unattached, so the dialog places it itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): InfoDialogBinding {
        return InfoDialogBinding.inflate(inflater, parent, false)
    }

    override fun setupViews() {
        binding.firstButton.setOnClickListener {
            dismiss()
        }
        binding.secondButton.setOnClickListener {
            dismiss()
        }
    }

    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }
}
