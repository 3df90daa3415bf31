/*
 * Presents a full-screen loading dialog with no background dimming, animated by a main-looper
 * Handler that steps its progress bar every tick while the fragment is resumed. onResume posts the
 * first message and onPause removes the pending one, so the loop lives only in the foreground.
 * Dismissal is blocked at first unless the constructor allows it, and is always enabled after the
 * bar completes one cycle.
 */
package app.dialog

import app.databinding.LoadingBinding as TransparentLoadingBinding
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.config.BaseBindingDialogFragment
import app.util3.Strings

class TransparentLoadingDialog(val cancelable: Boolean = false) :
    BaseBindingDialogFragment<TransparentLoadingBinding>() {
    val handler: ProgressHandler by lazy { ProgressHandler() }
    /**
     * A dim amount of zero leaves the content behind the full-screen window undimmed.
     */
    override fun getDimAmount(): Float = 0.0f
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        // Outside-touch cancellation is always off at start; the handler later overrides both
        // settings once the bar wraps.
        setCancelable(cancelable)
    }

    override val isTrackingEnabled: Boolean = false
    override fun getTrackingName(): String = Strings.decode("", "")
    override fun inflateBinding( inflater: LayoutInflater,container: ViewGroup?): TransparentLoadingBinding {
        return TransparentLoadingBinding.inflate(
            requireContext().getSystemService(Strings.decode("", "")) as LayoutInflater,
            container,
            false
        )
    }

    override fun onPause() {
        super.onPause()
        // Every tick re-posts message 1, so removing it stops the loop and keeps the handler from
        // reaching the binding while paused.
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        handler.sendEmptyMessage(1)
    }

    // Advances the progress bar every 30 ms; once full, it restarts and the dialog becomes dismissible.
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // From 0, 100 increments bring the bar to 100, and the 101st message resets it, so
            // cancellation opens roughly 3 s after resume.
            if (binding.progressBar.progress < 100) {
                binding.progressBar.progress++
            } else {
                binding.progressBar.progress = 0
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
            sendEmptyMessageDelayed(1, 30L)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The remove-then-show order lets an already added instance be shown again; exceptions
            // from either step are caught and ignored.
            manager.beginTransaction().remove(this).commit()
            super.show(manager,tag)
        } catch (ignored: Exception) {
        }
    }



}
