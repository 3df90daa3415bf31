/*
 * Shows a bottom sheet with the privacy and user-agreement notice, which can only be left through
 * its buttons. setupViews builds the message from string resources plus a display version, then
 * colours the privacy-policy and user-agreement link text with clickable spans that reopen this
 * fragment's hint or tip dialog. A SpanClickMovementMethod on the text view routes taps to those
 * spans. onClick sends each of the three buttons to its own handler, and the companion helpers
 * forward span clicks back to the fragment instance.
 */
package app.video

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account2.CodeFormatter
import app.ads.overlay2.ColorSpan
import app.ads.overlay2.SpanClickMovementMethod
import app.splash.BaseBindingBottomSheet
import app.util3.StringDecoder
import neo.android.ctscroge.tjb.R
import ui.binding.PrivacyDialogBinding

class PrivacyDialogFragment :
    BaseBindingBottomSheet<PrivacyDialogBinding>(),
    View.OnClickListener {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PrivacyDialogBinding {
        return PrivacyDialogBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float = 0.85f

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, here and for the height.
     */
    override fun getWidth(): Int = -1

    override fun getHeight(): Int = -1

    override fun setupViews() {
        // Outside taps and the back key are both turned off, so the sheet closes only through the
        // button handlers.
        setCanceledOnTouchOutside(false)
        isCancelable = false
        val ctx = requireActivity()
        val version = CodeFormatter.getDisplayVersion(ctx) + StringDecoder.decode("", "")
        val prefix = getString(R.string.privacy_dialog_prefix)
        val suffix = getString(R.string.privacy_dialog_suffix)
        // Link spans are set against this joined string, so each link text must appear in it word
        // for word, or its span is skipped.
        val content = prefix + version + suffix
        val spannable = SpannableString(content)
        val privacyText = getString(R.string.privacy_policy_link)
        // contains() guards indexOf(), which would return -1 and make setSpan throw when the text
        // is absent.
        if (spannable.contains(privacyText)) {
            val color = Color.parseColor(StringDecoder.decode("", ""))
            val privacySpan = object : ColorSpan(color) {
                override fun onClick(view: View) {
                    openPrivacyPolicy(this@PrivacyDialogFragment)
                }
            }
            val start = spannable.indexOf(privacyText)
            val end = spannable.indexOf(privacyText)
            // Only the first occurrence is linked, covering start to start plus length. For
            // example, a match at 10 with length 4 spans 10 to 14.
            spannable.setSpan(privacySpan, start, end + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val termsText = getString(R.string.user_agreement_link)
        if (spannable.contains(termsText)) {
            val color = Color.parseColor(StringDecoder.decode("", ""))
            val termsSpan = object : ColorSpan(color) {
                override fun onClick(view: View) {
                    openUserAgreement(this@PrivacyDialogFragment)
                }
            }
            val start = spannable.indexOf(termsText)
            val end = spannable.indexOf(termsText)
            spannable.setSpan(termsSpan, start, end + termsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A transparent highlight keeps a tapped link from drawing a selection background.
        binding.contentText.highlightColor = Color.TRANSPARENT
        binding.contentText.text = spannable
        val linkSpan = getDismissCallback()
        // NoOpAction fills the first callback slot, and the callback from getDismissCallback fills
        // the second.
        binding.contentText.movementMethod = SpanClickMovementMethod(NoOpAction, linkSpan)
        val primaryBtn = binding.agreeButton
        // The pulse animation runs only on the agree button.
        startPulseAnimation(primaryBtn)
        binding.actionButton.setOnClickListener(this)
        binding.agreeButton.setOnClickListener(this)
        binding.disagreeButton.setOnClickListener(this)
        val lottie = binding.lottieView
        hideLottieAfterDelay(lottie)
    }

    override fun onClick(v: View?) {
        // Views are matched by reference, so any other view passed here is ignored.
        if (v === binding.actionButton) {
            onClickIfEligible(v)
        } else if (v === binding.agreeButton) {
            onPositiveClick(v)
        } else if (v === binding.disagreeButton) {
            onNegativeClick(v)
        }
    }

    /**
     * A Function0 whose invoke does nothing, for a callback slot that needs no action.
     */
    object NoOpAction : Function0<Unit> {
        override fun invoke() {
        }
    }

    companion object {
        /**
         * The span onClick handlers call these with the owning fragment, so the hint or tip dialog
         * opens on that instance.
         */
        fun openPrivacyPolicy(fragment: PrivacyDialogFragment) {
            fragment.showHintDialog()
        }

        fun openUserAgreement(fragment: PrivacyDialogFragment) {
            fragment.showTipDialog()
        }
    }
}
