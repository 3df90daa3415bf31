/*
 * Full-height loading overlay dialog that closes itself the first time its loading view is tapped.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.config.BaseBindingDialogFragment
import app.util3.StringDecoder as String62Decoder
import app.databinding.DialogLoadingBinding

class LoadingDialogFragment2 : BaseBindingDialogFragment<DialogLoadingBinding>() {

    /**
     * MATCH_PARENT makes the dialog fill the screen height.
     */
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getTrackingName(): String = String62Decoder.decode("","")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.loadingView.setOnClickListener {
            // Turning clicking off before dismissing stops further taps from calling dismiss again
            // while the dialog closes.
            binding.loadingView.isClickable = false
            // The state-loss variant still dismisses after the host has saved its state, where
            // plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}
