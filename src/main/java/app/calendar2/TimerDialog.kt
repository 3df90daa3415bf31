/*
 * Grants a day-indexed reward each time the dialog's views are set up. It reads a stored day
 * counter, looks up that day's score through SignInManager and saves the counter plus one. It then
 * adds the reward to a running total and shows the reward, the new total and the amount still
 * missing to a fixed goal. Because the counter is written back on every setupViews call, each
 * showing advances to the next day's score.
 */
package app.calendar2

import ads.action.EventTracker
import app.config.BaseBindingDialogFragment
import app.databinding.DialogTimerBinding
import app.prefs.PrefsHolder
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class TimerDialog : BaseBindingDialogFragment<DialogTimerBinding>() {

    override fun getTrackingName(): String = StringDecoder.decode("", "")

    override fun setupViews() {
        val prefs = PrefsHolder.getInstance()
        // Read the current day counter, then advance it for the next time the dialog is shown
        val day = prefs.getInt(StringDecoder.decode("", ""), 1)
        val cal = SignInManager
        val reward = cal.getScoreForDay(day).toLong()

        prefs.putInt(StringDecoder.decode("", ""), day + 1)

        val formatted = cal.formatMoney(reward)
        val earnedText = String.format(StringDecoder.decode("", ""), formatted)
        binding.scoreView.text = cal.highlightText(requireContext(), R.color.earned_highlight, earnedText, formatted)

        // The value returned by addPoints feeds both the points view and the remaining-amount
        // calculation below.
        val total = cal.addPoints(reward)
        binding.pointsView.text = cal.formatMoney(total)

        val goal = 10000L
        // There is no clamp at zero, so a total of 12000 gives -2000, which is formatted and shown
        // as is.
        val remaining = goal - total
        val remainingFormatted = cal.formatMoney(remaining)
        val remainingText = String.format(StringDecoder.decode("", ""), remainingFormatted)
        binding.remainingView.text = cal.highlightText(requireContext(), R.color.remaining_highlight, remainingText, remainingFormatted)

        binding.progressView.setStartLabel(StringDecoder.decode("", ""))
        binding.progressView.setEndLabel(StringDecoder.decode("", ""))
        binding.cancelButton.setOnClickListener(View.OnClickListener { v ->
            onCancelClick(v)
        })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTimerBinding {
        return DialogTimerBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Stops the progress view whenever the fragment pauses.
        binding.progressView.stop()
    }

    private fun onCancelClick(v: View) {
        // Records the cancel event before the dialog is dismissed.
        EventTracker.trackCancel(StringDecoder.decode("", ""))
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): TimerDialog {
            val dialog = TimerDialog()
            return dialog
        }
    }
}
