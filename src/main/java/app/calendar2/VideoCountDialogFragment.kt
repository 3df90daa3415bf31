package app.calendar2

import databinding.DialogVideoCountBinding
import ads.action.Analytics
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.calendar2.SignInManager as ChanceManager
import app.config.BaseBindingDialogFragment
import app.util.setInvisible
import app.util3.Strings
import com.b.w.mobile.ui.core.R

class VideoCountDialogFragment : BaseBindingDialogFragment<DialogVideoCountBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = VideoCountDialogFragment()
    }
    override fun getTrackingName(): String = Strings.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogVideoCountBinding.inflate(inflater, container, false)

    override fun setupViews() = binding.run {

        mainButton.setTitle(Strings.decode("", ""))
        mainButton.setSubtitle(Strings.decode("", ""))

        val c = ChanceManager.getRemainingChances()
        if (c > 0) {
            highlightCount(c, requireContext())
        } else {
            countText.setInvisible()
        }

        laterButton.setOnClickListener(::onLaterClicked)
        confirmButton.setOnClickListener(::onConfirmClicked)
        closeButton.setOnClickListener(::onCloseClicked)

        startPulseAnimation()
    }

    var onConfirm: () -> Unit = {}

    fun startPulseAnimation() {
        val animator = ValueAnimator.ofFloat(1f, .8f, 1f).apply {
            duration = 600L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(::onPulseUpdate)
            viewAnimators += this
        }
        animator.start()
    }


    fun highlightCount(videoCnt: Int, context: Context) {

        val text = String.format(Strings.decode("", ""), videoCnt.toString())
        val highlightWords = arrayOf(videoCnt.toString(), Strings.decode("", ""))
        val colorResId = R.color.AfA7fff451f
        val foregroundColorSpans = highlightWords.map {
            ForegroundColorSpan(
                ResourcesCompat.getColor(context.resources, colorResId, context.theme)
            )
        }

        val spannableString = SpannableString(text)

        foregroundColorSpans.forEachIndexed { index, span ->
            val start = text.indexOf(highlightWords[index])
            val end = start + highlightWords[index].length
            spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.countText.text = spannableString
    }

    private fun onLaterClicked(v: View) {
        Analytics.trackClick(Strings.decode("", ""))
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        Analytics.trackClick(Strings.decode("", ""))
        dismiss()
        onConfirm()
    }

    private fun onPulseUpdate(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.pulseIcon.scaleX = scale
        binding.pulseIcon.scaleY = scale
    }

    private fun onCloseClicked(v: View) {
       Analytics.trackClick(Strings.decode("", ""))
        dismiss()
    }
}
