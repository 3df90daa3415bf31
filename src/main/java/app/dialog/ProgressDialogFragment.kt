/*
 * Shows a full-screen, dimmed progress dialog whose bar is driven by a main-thread Handler loop.
 * onResume posts message 1 to start it and onPause removes message 1 to stop it. Cancelability
 * follows the constructor flag only until the bar first fills.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.config.BaseBindingDialogFragment
import app.databinding.ProgressDialogBinding
import app.util3.StringDecoder

class ProgressDialogFragment(private val cancelable: Boolean = false) :
    BaseBindingDialogFragment<ProgressDialogBinding>() {

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")
    override fun getDimAmount(): Float =
        0.9f
    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Outside touches cannot dismiss the dialog at first. Back-press cancel mirrors the
     * constructor flag until the handler enables both.
     */
    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = cancelable
    }

    override val isTrackingEnabled: Boolean
        get() = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProgressDialogBinding {
        val layoutInflater = requireContext().getSystemService(StringDecoder.decode("", "")) as LayoutInflater
        return ProgressDialogBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Lazily created on first use and tied to the main looper, so its callbacks may touch the
     * binding.
     */
    val handler: ProgressHandler by lazy { ProgressHandler() }

    override fun onPause() {
        super.onPause()
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        handler.sendEmptyMessage(1)
    }

    /**
     * Detaches this instance in a separate transaction, then shows it; exceptions are swallowed,
     * so a failing show leaves the dialog unshown without error.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    // Advances the progress bar every 30 ms; once full, it restarts and the dialog becomes dismissible.
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Starting at 0, the bar gains 1 every 30 ms and hits 100 after roughly 3 s. The next
            // tick wraps it to 0, so the animation cycles while messages keep flowing.
            if (binding.keyDayMode.progress < 100) {
                val bar = binding.keyDayMode
                bar.progress = bar.progress + 1
            } else {
                binding.keyDayMode.progress = 0
                setCanceledOnTouchOutside(true)
                isCancelable = true
            }
            sendEmptyMessageDelayed(1, 30)
        }
    }
}
