/*
 * Shows a full-screen dialog that the user cannot cancel, displaying a message passed in through
 * its arguments. On setup it preloads an ad, animates the card in with a scale and fade, and wires
 * up the confirm button. Confirming dismisses the dialog. It then schedules calendar reminders off
 * the main thread when permission is already granted, or otherwise asks for permission and records
 * a click event. Instances should come from newInstance so the argument bundle exists before
 * setupViews reads it.
 */
package app.wallet

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.animation.OvershootInterpolator
import ads.action.EventTracker
import app.ad.callback.AdLoader
import app.calendar.CalendarReminders
import app.config.BaseBindingDialogFragment
import app.util3.StringDecoder
import app.databinding.DialogCashBinding
import statusbar.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CashDialog : BaseBindingDialogFragment<DialogCashBinding>() {
    private var message: String = StringDecoder.decode("", "")

    companion object Factory {
        // A null cashNum is stored as is; setupViews then falls back to the decoded default.
        fun newInstance(cashNum: String?): CashDialog {
            val dialog = CashDialog()
            val args = Bundle()
            args.putString(StringDecoder.decode("", ""), cashNum)
            dialog.arguments = args
            return dialog
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogCashBinding.inflate(inflater, container, false)

    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float = 0.9f

    override fun getWidth(): Int = LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = LayoutParams.MATCH_PARENT

    override fun setupViews() {
        AdLoader.instance.preloadAd(2000)

        // 获取传入的消息
        message = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

        // 设置消息文本
        binding.messageText.text = message

        // 设置点击外部和返回键不可取消
        setCanceledOnTouchOutside(false)
        isCancelable = false

        // 缩放动画
        val scaleAnim = ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.confirmButton.scaleX = scale
                binding.confirmButton.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // 缩放开始结束动画
        ValueAnimator.ofFloat(0.3f, 1.0f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.card.scaleX = scale
                binding.card.scaleY = scale
                binding.card.alpha = scale
            }
            interpolator = OvershootInterpolator()
            duration = 300
            start()
        }

        binding.confirmButton.setOnClickListener {
            // Dismissal is allowed after state save, so a click arriving after onSaveInstanceState
            // does not throw.
            dismissAllowingStateLoss()

            if (CalendarReminders.hasCalendarPermissions(activity)) {
                // Runs on the IO dispatcher in a scope not tied to the dialog, so scheduling
                // continues after dismissal.
                GlobalScope.launch(Dispatchers.IO) {
                    CalendarReminders.scheduleReminders(activity, true)
                }
            } else {
                CalendarReminders.requestCalendarPermissions(activity)
                EventTracker.trackClick(StringDecoder.decode("", ""))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so light status-bar mode returns whenever the dialog comes back
        // to the foreground.
        StatusBarUtils.setLightMode(requireActivity(), true)
    }
}
