package app.ads

import ads.action.EventTracker
import ads.flyweight.AdLoader as AdProvider
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.animdialog.AdLogger
import app.ads.AdPage as AdFragment
import app.config.AppConfigManager
import app.config.AppLifecycleTracker
import app.config.BaseDialogActivity
import app.databinding.AdDialogBinding
import app.dialog.LoadingDialog2
import app.task.TaskManagerImpl
import logging.LogLevel as LogChannel
import app.sound.SoundManager
import app.util.ViewUtils
import app.util3.StringDecoder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.showVariantDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config.score
import app.config.scale
import app.config.getSettings

/**
 * Dialog that shows the current score and, once closed, shows an ad.
 *
 * When the first ad placement times out, a second placement is shown
 * through [AdFragment].
 */
class AdDialog : BaseBindingPage<AdDialogBinding>() {

    // ── State ───────────────────────────────────────────────────────────
    var isAdDismissed = false
    var isFallbackShown = false
    private var pulseAnimator: Animator? = null

    // ── Lazy instances ──────────────────────────────────────────────────
    private val progressDialog: LoadingDialog2 by lazy { LoadingDialog2() }
    private val adFragment: AdFragment by lazy { AdFragment() }

    // ── Setup ───────────────────────────────────────────────────────────

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = false

        // Display the current score
        val appMgr = AppConfigManager.instance
        val score = appMgr.getSettings().score
        if (score % 100 == 0) {
            binding.progressView.setProgressText(
                value = (score / appMgr.getSettings().scale).toString(),
                animate = false,
            )
        } else {
            binding.progressView.setProgressText(
                value = (score.toFloat() / appMgr.getSettings().scale).toString(),
                animate = false,
            )
        }

        if (score == 6660) {
            SoundManager.instance.play(R.raw.score_sound)
        }

        // Fade in the overlay after a short delay
        lifecycleScope.launch {
            delay(500)
            ViewUtils.setVisible(binding.fadeView)
            val animator = ValueAnimator.ofFloat(0.2f, 1f).apply {
                duration = 150L
                addUpdateListener { binding.fadeView.alpha = animatedValue as Float }
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    createPulseAnimator(binding.closeButton).also { pulseAnimator = it }.start()
                }
            })
            animator.start()
        }

        binding.closeArea.setOnClickListener { onCloseClicked() }

        setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    override fun initData() {
        val bid = FirstTaskManager.instance.getCachedBid()
        val stepName = if ((bid?.price ?: 0) > 3000000) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        TaskManagerImpl.instance.serverCache.reportTask(
            stepName,
            FirstTaskManager.REPORT_CALLBACK,
        )

        lifecycleScope.launch { initAdsCoroutine() }

        startActivityForResult(
            Intent(requireActivity(), RewardAdActivity::class.java),
            1012,
        )
    }

    // ── Template method implementations ─────────────────────────────────

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding =
        AdDialogBinding.inflate(inflater, container, false)

    override fun getTrackingName(): String = StringDecoder.decode("", "")

    override fun getGravity(): Int = Gravity.TOP
    override fun getDimAmount(): Float = 0f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    // ── Close / Skip ────────────────────────────────────────────────────

    private fun onCloseClicked() {
        binding.closeArea.isClickable = false

        pulseAnimator?.cancel()

        ViewUtils.setGone(binding.bottomBar)

        lifecycleScope.launch {
            dialogDelay()
            showAd()
        }
    }

    // Shows the loading dialog a moment before the ad is requested; the ad callbacks dismiss it
    private suspend fun dialogDelay() {
        progressDialog.show(requireActivity().supportFragmentManager, null)
        delay(300)
    }

    // ── Animations ──────────────────────────────────────────────────────

    private fun createPulseAnimator(vararg buttonViews: View): Animator {
        val animator = ValueAnimator.ofFloat(1f, 1.1f).apply {
            addUpdateListener { anim ->
                val scale = anim.animatedValue as Float
                buttonViews.forEach { v ->
                    v.scaleX = scale
                    v.scaleY = scale
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500L
        }
        return animator
    }

    // ── Ad loading ──────────────────────────────────────────────────────

    /** Finishes the current activity unless it is a [BaseDialogActivity]. */
    fun finishCurrentActivity() {
        val currentActivity = AppLifecycleTracker.instance.currentActivity
        if (currentActivity !is BaseDialogActivity) {
            currentActivity?.finish()
        }
    }

    private fun showAd() {
        EventTracker.trackView(getTrackingName() + StringDecoder.decode("", ""))

        AdLoader.instance.loadAd(
            1023, 0, 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdProvider) {
                    isAdDismissed = true
                    progressDialog.dismissAllowingStateLoss()
                    EventTracker.trackDismiss(getTrackingName() + StringDecoder.decode("", ""))

                    val currentActivity = AppLifecycleTracker.instance.currentActivity
                    if (currentActivity != null && !isFallbackShown) {
                        adFlyweight.show2(currentActivity, binding.rootLayout, AdEventLogger(this@AdDialog))
                    }
                }

                override fun onTimeout() {
                    isAdDismissed = true
                    progressDialog.dismissAllowingStateLoss()
                    binding.closeArea.isClickable = true
                    if (!isFallbackShown) {
                        showFallbackAd()
                    }
                }
            },
            lifecycleScope,
        )
    }

    fun showFallbackAd() {
        finishCurrentActivity()

        isFallbackShown = true
        adFragment.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))

        // Hide the root layout
        lifecycleScope.launch {
            delay(300)
            ViewUtils.setInvisible(binding.rootLayout)
        }

        EventTracker.trackView(getTrackingName() + StringDecoder.decode("", ""))

        AdLoader.instance.loadAd(
            2002, 0, 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdProvider) {
                    EventTracker.trackDismiss(getTrackingName() + StringDecoder.decode("", ""))
                    AdLoader.instance.refreshAd(1024)
                    AdLoader.instance.refreshAd(1012)
                    lifecycleScope.launch { adFragment.showAfterDelay(adFlyweight) }
                }

                override fun onTimeout() {
                    adFragment.dismissAllowingStateLoss()
                    AdLogger.e("", "", LogChannel.DEFAULT)
                    binding.closeArea.isClickable = true
                    AdLoader.instance.refreshAd(1020)
                    startActivityForResult(
                        Intent(requireActivity(), RewardAdActivity::class.java),
                        1012,
                    )
                }
            },
            lifecycleScope,
        )
    }

    // ── Result from reward ad ───────────────────────────────────────────

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1012 && resultCode == 1012) {
            showVariantDialog(requireActivity())
            lifecycleScope.launch {
                delay(300)
                dismissAllowingStateLoss()
            }
        }
    }
}
