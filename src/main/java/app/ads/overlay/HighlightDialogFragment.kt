package app.ads.overlay

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.overlay.databinding.HighlightDialogBinding
import app.util.AppContext
import app.config.BaseBindingDialogFragment
import app.display.ScreenUtils
import app.util3.Strings
import com.b.w.mobile.ui.core.R

/**
 * Dialog showing a hint text with its key in bold
 */
class HighlightDialogFragment : BaseBindingDialogFragment<HighlightDialogBinding>() {
    override fun getTrackingName() = Strings.decode("", "")

    override fun getDimAmount() = 0f

    override fun getGravity() = Gravity.TOP or Gravity.CENTER

    override fun getHeight() = resources.getDimension(R.dimen.highlight_dialog_height).toInt()

    override fun getWidth() =
        (ScreenUtils.screenWidth(requireContext()) - AppContext.spToPx(70f, requireContext())).toInt()

    override fun setupViews() {
        val hint = arguments?.getString(Strings.decode("", ""))
        val fullMessage = arguments?.getString(Strings.decode("", ""))
        fullMessage?.let {
            val spannable = SpannableString(it)
            val boldStyle = StyleSpan(Typeface.BOLD)
            hint?.takeIf { h -> h in it }?.let { h ->
                // bolds up to six characters starting at the key
                spannable.setSpan(
                    boldStyle, it.indexOf(h), minOf(it.indexOf(h) + 6, it.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.hintText.text = spannable

        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HighlightDialogBinding.inflate(inflater, container, false)

    companion object {
        fun newInstance(hintContent: String, hintKey: String) = HighlightDialogFragment().apply {
            arguments = Bundle().apply {
                putString(Strings.decode("", ""), hintContent)
                putString(Strings.decode("", ""), hintKey)
            }
        }
    }
}
