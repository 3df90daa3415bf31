/*
 * Shows a full-screen splash dialog that plays a sound, pops in a layer, runs a seven-step
 * countdown and, after three seconds, loads an ad into a container. setupViews wires the buttons,
 * with the start button leading to launchMainActivity and the ad button to showAdDialog. initData
 * shows a variant dialog, clears the FirstTaskManager flag and schedules dismissal. The ad
 * button's isClickable flag is the shared state that decides whether the countdown's final
 * auto-click goes through.
 */
package app.ads

import ads.action.Analytics
import ads.flyweight.AdLoader as AdFlyweight
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import animation.createBreatheAnimator
import app.util.CountdownHelper
import app.util.setVisible
import app.util3.StringDecoder
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.showVariantDialog
import ads.feed.BuilderUtils as LogMessageBuilder
import databinding.SplashBinding
import app.sound.SoundManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashDialog : BaseBindingPage<SplashBinding>() {

    /**
     * Created lazily, so the dialog fragment is built only when showAdDialog first shows it.
     */
    private val adViewModel by lazy { RewardDialogFragment2() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        return SplashBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        SoundManager.play(com.b.w.mobile.ui.core.R.raw.Adddd5Ad801)
        binding.startButton.setOnClickListener {
            launchMainActivity(it)
        }
        // The layer is revealed only after 200 ms, and its scale animation starts from inside this
        // coroutine once it is visible.
        lifecycleScope.launch {
            delay(200)
            binding.layer.setVisible()
            // Pop-in scale animation for the layer
            lifecycleScope.launch {
                // Scale runs 0.75 to 1.1 and back to 1 over 450 ms, overshooting before it
                // settles; each frame writes the same value to both axes.
                val animator = ValueAnimator.ofFloat(0.75f, 1.1f, 1f).apply {
                    duration = 450
                    interpolator = LinearInterpolator()
                    addUpdateListener { animation ->
                        binding.layer.scaleX = animation.animatedValue as Float
                        binding.layer.scaleY = animation.animatedValue as Float
                    }
                }
                animator.start()
            }
        }
        createBreatheAnimator(binding.adButton).start()
        // Counts down from 7; on finish the ad button is clicked only while it is still clickable,
        // but the click is tracked either way.
        CountdownHelper.startCountdown(
            7,
            lifecycleScope,
            { i ->
                binding.countdownText.text = "$i${StringDecoder.decode("", "")}"
            },
            onFinish = {
                binding.adButton.let { v ->
                    if (!v.isClickable) return@let
                    v.performClick()
                }
                Analytics.trackClick(getTrackingName() + StringDecoder.decode("", ""))
            })
        // The ad request starts 3000 ms in, while the countdown is still running.
        lifecycleScope.launch {
            delay(3000)
            loadSplashAd()
        }
        binding.adButton.setOnClickListener {
            showAdDialog(it)
        }
    }

    override fun initData() {
        // With the button unclickable, the countdown's onFinish skips performClick unless
        // something sets it clickable again.
        binding.adButton.isClickable = false
        activity?.let { activity ->
            showVariantDialog(activity)
            FirstTaskManager.firstTaskPending = false
        }
        // Dismisses 300 ms after initData runs.
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    private fun launchMainActivity(view: View) {
        binding.adButton.isClickable = false
        Analytics.trackClick(getTrackingName() + StringDecoder.decode("", ""))
        // The intent action comes from the builder using the package name. If context is null, no
        // activity starts, but the dialog is still dismissed.
        val intent = Intent(LogMessageBuilder.build(StringBuilder(), context?.packageName, "", "")).apply {
            putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            addCategory(StringDecoder.decode("", ""))
        }
        context?.startActivity(intent)
        dismissAllowingStateLoss()
    }

    private fun showAdDialog(view: View) {
        Analytics.trackClick(getTrackingName() + StringDecoder.decode("", ""))
        // Disabling the tapped view also makes the countdown's clickable check skip its
        // auto-click.
        view.isClickable = false
        adViewModel.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        dismissAllowingStateLoss()
    }

    private fun loadSplashAd() {
        Analytics.trackImpression(getTrackingName() + StringDecoder.decode("", ""))
        // Requests ad 1042 at the size from the dimension resource, truncated to Int, and passes
        // the page's lifecycleScope.
        AdLoader.instance.loadAd(
            1042,
            resources.getDimension(com.b.w.mobile.ui.core.R.dimen.Gwww8575wwG).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    binding.adContainer.setVisible()
                    adFlyweight.show(
                        requireActivity(),
                        binding.adContainer,
                        null
                    )
                    // After showing, a refresh is requested with the same id and size.
                    AdLoader.instance.refreshAd(
                        1042,
                        resources.getDimension(com.b.w.mobile.ui.core.R.dimen.Gwww8575wwG).toInt()
                    )
                }

                // Timeout does nothing, so the container is made visible only on a successful
                // load.
                override fun onTimeout() {

                }
            },
            lifecycleScope
        )
    }

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")
    /**
     * The 0.8 dim and MATCH_PARENT width and height make the dialog cover the whole screen.
     */
    override fun getDimAmount(): Float =
        0.8f
    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

}
