package app.wallet

import ads.action.EventTracker
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.account2.UserManager
import app.ad.callback.AdLoader
import app.calendar.CalendarReminders
import app.config.BaseBindingDialogFragment
import app.response.TimeSync
import app.util3.StringDecoder
import binding.AdReport
import statusbar.StatusBarUtils
import app.util.visible
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialogFragment : BaseBindingDialogFragment<AdReport>() {

    @JvmField
    var cashNum: String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float =
        0.9f

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    override fun getWidth(): Int =
        -1

    override fun getHeight(): Int =
        -1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdReport {
        return AdReport.inflate(inflater, container, false)
    }

    override fun setupViews() {
        AdLoader.instance.preload(2000)
        cashNum = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.nicknameView.text = UserManager.getUserInfo()?.nickname
        binding.descriptionView.text = getString(R.string.reward_description)
        binding.dateView.text = TimeSync.formatNow()

        // Endless pulse of the confirm button once it is shown
        val rscale = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.confirmButton.scaleX = value
                binding.confirmButton.scaleY = value
            }
            repeatCount = -1
            repeatMode = ValueAnimator.REVERSE
            duration = 350
            viewAnimators += this
        }

        val anim = ValueAnimator.ofFloat(0.5f, 1f).apply {
            addUpdateListener { binding.confirmButton.alpha = it.animatedValue as Float }
            duration = 60
            viewAnimators += this
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) { rscale.start() }
            })
        }

        val anim2 = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.iconView.scaleX = value
                binding.iconView.scaleY = value
            }
            interpolator = LinearInterpolator()
            duration = 240
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) { }
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator){}
                override fun onAnimationEnd(animator: Animator) {
                    lifecycleScope.launch {
                        delay(300)
                        binding.confirmButton.visible()
                        anim.start()
                    }
                }
            })
        }

        val anim3 = ValueAnimator.ofFloat(3f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.coinView.scaleX = value
                binding.coinView.scaleY = value
            }
            interpolator = LinearInterpolator()
            duration = 240
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) { }
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator){}
                override fun onAnimationEnd(animator: Animator) { anim2.start() }
            })
        }

        val anim4 = ValueAnimator.ofFloat(0.1f, 1f).apply {
            addUpdateListener { binding.coinView.alpha = it.animatedValue as Float }
            interpolator = LinearInterpolator()
            duration = 240
        }

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { binding.rewardText.alpha = it.animatedValue as Float }
            interpolator = LinearInterpolator()
            duration = 210
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) { }
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator){}
                override fun onAnimationEnd(animator: Animator) {
                    anim3.start()
                    anim4.start()
                    binding.coinView.visible()
                }
            })
            start()
        }

        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            val calendarMgr = CalendarReminders
            if (calendarMgr.hasCalendarPermissions(activity)) {
                GlobalScope.launch(Dispatchers.IO) { calendarMgr.scheduleReminders(activity, true) }
            } else {
                calendarMgr.requestCalendarPermissions(activity)
                EventTracker.trackClick(StringDecoder.decode("", ""))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }

    companion object Factory {
        /**
         * Factory method to create a new instance of [RewardDialogFragment].
         *
         * @param cashNum The cash number passed to the dialog in its arguments.
         * @return An instance of [RewardDialogFragment] with the provided cash number.
         */
        fun newInstance(cashNum: String?): RewardDialogFragment {
            val fragment = RewardDialogFragment()
            val args = Bundle().apply {
                putString(StringDecoder.decode("", ""), cashNum)
            }
            fragment.arguments = args
            return fragment
        }

    }
}
