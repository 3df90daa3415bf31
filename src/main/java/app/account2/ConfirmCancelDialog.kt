/*
 * Shows a bottom-gravity dialog with two buttons and a message holding one tappable colored span
 * that opens a browser page. setupViews routes both buttons to this fragment's onClick, builds the
 * span over the message and sets it on the text view. onClick then either dismisses the dialog or
 * passes control to the constructor's CancelListener.
 */
package app.account2

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.overlay2.ColorSpan
import app.browser.BrowserActivity
import app.config.BaseBindingDialogFragment
import app.databinding.ConfirmCancelBinding
import statusbar.StatusBarUtils
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R

class ConfirmCancelDialog(val cancellationListener: CancelListener) :
    BaseBindingDialogFragment<ConfirmCancelBinding>(),
    View.OnClickListener {

    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun setupViews() {
        StatusBarUtils.setLightStatusBar(requireActivity(), false)
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)

        // The span starts one character after the first marker's index and ends at the second
        // marker's index, so neither marker's first character is covered.
        val message = SpannableString(getString(R.string.AAxxxx822x4))
        val linkColor = Color.parseColor(StringDecoder.decode("", ""))
        message.setSpan(
            object : ColorSpan(linkColor) {
                override fun onClick(widget: View) {
                    BrowserActivity.LAUNCHER.start(
                        requireContext(),
                        StringDecoder.decode("", "")
                    )
                }
            },
            message.indexOf(StringDecoder.decode("", "")) + 1,
            message.indexOf(StringDecoder.decode("", "")),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without this movement method, taps on the text would not reach the span's onClick.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.highlightColor = Color.TRANSPARENT
        binding.messageText.text = message
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ConfirmCancelBinding.inflate(inflater, container, false)

    /**
     * A null view or any other id is ignored, and the listener branch leaves the dialog open.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.AfA7fff451f -> dismissAllowingStateLoss()
            R.id.Adddd5Ad801 -> cancellationListener.onCancel()
        }
    }
}
