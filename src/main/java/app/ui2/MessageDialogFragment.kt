/*
 * Blocking message dialog whose text arrives through a fragment argument bundle. The companion
 * factory writes the string into the arguments, and setupViews reads it back under the same
 * decoded key, so callers should build it through newInstance. The dialog ignores outside touches
 * and back presses, and it closes only from its confirm button.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.util3.StringDecoder as String62Decoder
import app.databinding.AdConfig2

class MessageDialogFragment : BaseBindingDialogFragment<AdConfig2>() {

    override fun getTrackingName(): String = String62Decoder.decode("","")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdConfig2 {
        return AdConfig2.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Together with the next line, this leaves the confirm button as the only way to close the
        // dialog.
        setCanceledOnTouchOutside(false)
        isCancelable = false
        // The key has to match the one written in newInstance; with no arguments, message is null
        // and the text stays empty.
        val message = arguments?.getString(String62Decoder.decode("",""))
        binding.messageText.text = message

        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object Factory {
        /**
         * The pwd value becomes the message text that setupViews shows.
         */
        fun newInstance(pwd: String): MessageDialogFragment {
            val fragment = MessageDialogFragment()
            val args = Bundle()
            args.putString(String62Decoder.decode("",""), pwd)
            fragment.arguments = args
            return fragment
        }
    }
}
