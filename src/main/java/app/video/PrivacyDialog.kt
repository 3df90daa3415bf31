/*
 * Shows a non-cancelable agreement dialog whose body text carries two clickable link spans and
 * whose agree and disagree buttons each dismiss it. setupViews builds the spanned text from string
 * resources and wires the text view to handle link taps. It also starts a press animation on the
 * agree button and hands the Lottie view to the base class to hide after a delay. onClick disables
 * the tapped button, calls the base class's loading or empty state helper, and then dismisses.
 */
package app.video

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animation.createPressAnimator
import app.ads.overlay2.ColorSpan
import app.splash.LottieBaseFragment
import app.util3.Strings.StringDecoder
import neo.android.ctscroge.tjb.R
import ui.binding.AgreementArrestDialogBinding

class PrivacyDialog : LottieBaseFragment<AgreementArrestDialogBinding>(), View.OnClickListener {

    override fun getHeight(): Int {
        return -1
    }

    override fun getDimAmount(): Float {
        return 0.85f
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AgreementArrestDialogBinding {
        return AgreementArrestDialogBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Neither an outside tap nor a cancel closes the dialog, leaving the buttons to do it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val spannableString = SpannableString(getString(R.string.keyFirstDay))

        val privacyLinkFirst = getString(R.string.privacyLinkFirst)
        // If a link substring is absent, no span is added for it, and because indexOf returns the
        // first match, only the first occurrence becomes clickable.
        if (spannableString.contains(privacyLinkFirst)) {
            val click1 = object : ColorSpan(Color.parseColor(StringDecoder.decode("", "")))  {
                override fun onClick(view: View) {
                    showErrorDialog()
                }
            }
            // For example, link text starting at index 10 with length 8 gets a span over
            // characters 10 through 17, with exclusive edges.
            spannableString.setSpan(click1,
                spannableString.indexOf(privacyLinkFirst),
                spannableString.indexOf(privacyLinkFirst) + privacyLinkFirst.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val privacyLinkSecond = getString(R.string.privacyLinkSecond)
        if (spannableString.contains(privacyLinkSecond)) {
            val click2 = object : ColorSpan(Color.parseColor(StringDecoder.decode("", "")))  {
                override fun onClick(view: View) {
                    // The second link opens the network error dialog rather than the error dialog
                    // used by the first.
                    showNetworkErrorDialog()
                }
            }
            spannableString.setSpan(click2,
                spannableString.indexOf(privacyLinkSecond),
                spannableString.indexOf(privacyLinkSecond) + privacyLinkSecond.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod is needed for the clickable spans to receive taps, and the
        // transparent highlight hides the press tint.
        binding.tvAgreementArrestDialogContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreementArrestDialogContent.highlightColor = Color.TRANSPARENT
        binding.tvAgreementArrestDialogContent.text = spannableString

        createPressAnimator(binding.btnAgreementArrestDialogAgree).start()

        binding.btnAgreementArrestDialogAgree.setOnClickListener(this)
        binding.btnAgreementArrestDialogDisagree.setOnClickListener(this)

        hideLottieAfterDelay(binding.lottieAgreementArrestDialogAgree)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnAgreementArrestDialogAgree -> {
                // Disabling the button first blocks a repeated tap from running the state change
                // twice.
                v?.isClickable = false
                showLoadingState()
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved.
                dismissAllowingStateLoss()
            }
            binding.btnAgreementArrestDialogDisagree -> {
                v?.isClickable = false
                showEmptyState()
                dismissAllowingStateLoss()
            }
        }
    }
}
