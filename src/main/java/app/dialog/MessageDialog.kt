/*
 * Small, undimmed dialog that shows a single hint line, which falls back to a string resource when
 * no text is given. setupViews copies hintText into the view. setHint can change the text later
 * and writes it to the view once the fragment is resumed. Touching outside never closes the
 * dialog, and back-cancel follows the constructor flag.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.config.BaseBindingDialogFragment
import app.databinding.MessageDialogBinding
import app.util.AppContext
import app.util3.Strings
import com.b.w.mobile.ui.core.R

class MessageDialog(val cancelable: Boolean = true) :
    BaseBindingDialogFragment<MessageDialogBinding>() {
    override fun getHeight(): Int =
        resources.getDimension(R.dimen.message_dialog_height).toInt()
    override fun getWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getDimAmount(): Float = 0f

    /**
     * Read when the dialog is constructed, so AppContext.context must already be set or the !!
     * throws.
     */
    var defaultHint: String =
        AppContext.context!!.getString(R.string.message_dialog_hint)
        private set
    var hintText: String = defaultHint

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(cancelable)
        binding.keyFirstDay.text = hintText
    }

    override val isTrackingEnabled = false
    override fun getTrackingName(): String = Strings.decode("", "")

    /**
     * An empty argument falls back to the default, so setHint("") shows the message_dialog_hint
     * text. The view update waits in launchWhenResumed, which keeps it from touching binding
     * before the views exist.
     */
    fun setHint(hintText: String): Unit {
        this.hintText = hintText.ifEmpty { defaultHint }
        lifecycleScope.launchWhenResumed {
            binding.keyFirstDay.text = this@MessageDialog.hintText
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MessageDialogBinding {
        return MessageDialogBinding.inflate(
            requireContext().getSystemService(Strings.decode("", "")) as LayoutInflater,
            container, false
        )
    }


    /**
     * Same remove-then-show sequence as the other dialogs. Exceptions are dropped silently.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {
        }
    }
}
