/*
 * Asks the user to confirm or cancel. Cancel only dismisses; confirm runs the onConfirm callback,
 * records a confirm event under the tracking name, then dismisses.
 */
package app.ads.overlay

import ads.action.EventTracker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.databinding.CoinRewardDialog2Binding
import app.util.AppUtils
import app.util3.StringDecoder

class CoinRewardDialog2 : BaseBindingDialogFragment<CoinRewardDialog2Binding>() {
    object NoopAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Callers assign this before showing; the default does nothing.
     */
    var onConfirm: () -> Unit = NoopAction
    override fun getTrackingName(): String = StringDecoder.decode("", "")

    override fun setupViews() {
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onConfirmClick(view: View) {
        // The callback runs before tracking and dismissal.
        onConfirm()
        EventTracker.trackConfirm(getTrackingName())
        dismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoinRewardDialog2Binding {
        return CoinRewardDialog2Binding.inflate(inflater, container, false)
    }
}
