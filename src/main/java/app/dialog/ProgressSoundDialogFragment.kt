/*
 * Shows a full-screen, dimmed progress dialog that plays a sound during setup and runs a repeating
 * main-thread Handler tick over a bar. The binding is the Alt dialog layout imported under another
 * name, so the same keyFirstDay bar is animated. onResume starts ticking with message 1 and
 * onPause removes it.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.config.BaseBindingDialogFragment
import app.databinding.ProgressAltDialogBinding as ProgressSoundDialogBinding
import app.sound.SoundManager
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R

class ProgressSoundDialogFragment(private val cancelable: Boolean = false) :
    BaseBindingDialogFragment<ProgressSoundDialogBinding>() {

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")
    override fun getDimAmount(): Float =
        0.9f
    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Touch-outside dismissal starts disabled and back-press cancel follows the constructor flag.
     * The handler overrides both to true after the first full pass.
     */
    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = cancelable
        SoundManager.player.play(R.raw.progress_sound)
    }

    override val isTrackingEnabled: Boolean
        get() = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProgressSoundDialogBinding {
        val layoutInflater = requireContext().getSystemService(StringDecoder.decode("", "")) as LayoutInflater
        return ProgressSoundDialogBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    /**
     * Created on first access and bound to the main looper, so handleMessage runs on the UI
     * thread.
     */
    val handler: ProgressSoundHandler by lazy { ProgressSoundHandler() }

    override fun onPause() {
        super.onPause()
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        handler.sendEmptyMessage(1)
    }

    /**
     * Detaches this instance in its own transaction before calling show; exceptions from either
     * call are caught and ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    // Advances the progress bar every 30 ms; once full, it restarts and the dialog becomes dismissible.
    inner class ProgressSoundHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // From 0, one step per 30 ms gives 100 after about 3 s. The following tick sets 0
            // again, so the bar loops until onPause removes message 1.
            if (binding.keyFirstDay.progress < 100) {
                val bar = binding.keyFirstDay
                bar.progress = bar.progress + 1
            } else {
                binding.keyFirstDay.progress = 0
                setCanceledOnTouchOutside(true)
                isCancelable = true
            }
            sendEmptyMessageDelayed(1, 30)
        }
    }
}
