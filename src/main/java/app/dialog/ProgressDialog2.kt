/*
 * Full-screen, undimmed dialog whose progress bar loops while the dialog is resumed. It plays a
 * sound when its views are set up. A main-looper Handler drives the loop: onResume posts message
 * 1, each handled message moves the bar and reposts itself after 30 ms, and onPause removes the
 * pending message. The dialog is non-cancelable by default and becomes cancelable after the bar
 * first fills.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.config.BaseBindingDialogFragment
import app.databinding.ProgressAltDialogBinding as ProgressDialogBinding2
import app.sound.SoundManager.SoundPlayer
import app.util3.Strings
import com.b.w.mobile.ui.core.R

class ProgressDialog2(val cancelable: Boolean = false) :
    BaseBindingDialogFragment<ProgressDialogBinding2>() {
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0f

    /**
     * Created on first access. A single instance both posts and removes message 1.
     */
    private val progressHandler = lazy {
        ProgressHandler()
    }

    val handler: ProgressHandler
        get() = progressHandler.value

    // Advances the bar one step every 30 ms; once full it starts over and the dialog becomes cancelable.
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        /**
         * Starting from 0, the bar needs 100 messages, about 3 s, to reach 100. The next message
         * resets it to 0 and enables cancelling. Each message schedules exactly one successor, so
         * one message stays pending.
         */
        override fun handleMessage(msg: Message) {
            if (binding.keyFirstDay.progress < 100) {
                binding.keyFirstDay.progress = binding.keyFirstDay.progress + 1
            } else {
                binding.keyFirstDay.progress = 0
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
            sendEmptyMessageDelayed(1, 30)
        }
    }

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(cancelable)

        SoundPlayer.play(R.raw.progress_sound)
    }

    override val isTrackingEnabled = false
    override fun getTrackingName(): String = Strings.decode("", "")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProgressDialogBinding2 {
        val systemService = requireContext().getSystemService(Strings.decode("", ""))
        return ProgressDialogBinding2.inflate(
            systemService as LayoutInflater, container, false
        )
    }


    /**
     * Removing what=1 breaks the self-reposting chain. Without this, the handler would keep
     * updating the bar while the dialog is paused.
     */
    override fun onPause() {
        super.onPause()
        handler.removeMessages(1)
    }

    /**
     * Restarts the chain from the bar's current value, because pausing does not reset progress.
     */
    override fun onResume() {
        super.onResume()
        handler.sendEmptyMessage(1)
    }

    /**
     * Removes this fragment before showing it. Exceptions from either step are swallowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {
        }
    }
}
