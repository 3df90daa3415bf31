package app.ads

import ads.action.EventTracker
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import animation.createHandWaveAnimator
import animation.createPressAnimator
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.animdialog.AdLogger
import app.ads.overlay2.TextViewUpdateListener
import app.reward.task.AdRecord
import app.task.RewardCallback
import app.task.TaskManagerImpl
import app.util.CountdownHelper
import app.util.ToastUtils
import app.util.ViewUtils
import app.util3.StringDecoder
import Efff7f546fE.ApiError
import com.b.w.mobile.ui.core.R
import databinding.AdStateListener
import eventbus.EventBusCore
import eventbus.EventBusProvider
import app.reward.AdCompletionMessage
import app.sound.SoundManager

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class RewardDialogFragment2 : BaseBindingPage<AdStateListener>(), AdCallback, AdEventListener, RewardCallback {

    private var completed = false
    private var lastClickTime = 0L

    override fun getWidth(): Int =
        -1
    override fun getHeight(): Int =
        -1
    override fun getDimAmount(): Float =
        0f

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    override fun onAdShown() {
        EventTracker.trackView(StringDecoder.decode("", ""))
    }

    override fun setupViews() {
        completed = arguments?.getBoolean(StringDecoder.decode("", ""), false) ?: false

        val coinNum = arguments?.getInt(StringDecoder.decode("", ""), 0) ?: 0
        setCanceledOnTouchOutside(false)
        isCancelable = false

        createPressAnimator(binding.closeButton).start()
        createHandWaveAnimator(binding.handView, binding.waveView).start()


        if (completed) {
            lifecycleScope.launchWhenResumed {
                ViewUtils.setGone(binding.hintView)
                binding.closeButton.setImageResource(R.drawable.F188Fdddd5d)
                SoundManager.play(R.raw.A680iiiii5A)
                delay(1600)
                SoundManager.play(R.raw.AqqqA116q7q)
            }
        } else {
            if (coinNum == 8888) {
                SoundManager.play(R.raw.Ap9p624Appp)
                binding.closeButton.setImageResource(R.drawable.Ez4zzzzE465)
            } else {
                SoundManager.play(R.raw.Ap9Apppp141)
                binding.closeButton.setImageResource(R.drawable.Ezzz8684Ezz)
            }
        }


        val updateListener = TextViewUpdateListener(
            binding.coinText,
            StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""
        )

        ValueAnimator.ofFloat(
            0f,
            coinNum.toFloat() / 100
        ).apply {
            duration = 1500
            interpolator = AccelerateInterpolator()
            addUpdateListener(updateListener)
        }.start()

        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }


        CountdownHelper.start(
            seconds = 3,
            scope = lifecycleScope,
            onTick = { },
            onFinish = {
                if (binding.closeButton.isClickable) binding.closeButton.performClick()
            }
        )


        AdLoader.instance.refreshAd(2001)
        AdLoader.instance.refreshAd(1020)

        val dispatcher = Dispatchers.Main.immediate
        val eventBus = EventBusProvider.getViewModel(EventBusCore::class.java)
        eventBus.observeEvent(
            this,
            AdCompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            dispatcher,
            false
        ) { t: AdCompletionMessage ->
            if (t.taskId == StringDecoder.decode("", "")) {
                lifecycleScope.launchWhenResumed {

                    delay(700)
                    completed = true

                    requestClose()

                    ValueAnimator.ofFloat(
                        coinNum.toFloat() / 100,
                        (coinNum + t.bonus).toFloat() / 100
                    ).apply {
                        duration = 1200
                        interpolator = AccelerateInterpolator()
                        addUpdateListener(TextViewUpdateListener(
                            binding.coinText,
                            StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""
                        ))
                    }.start()

                    ViewUtils.setGone(binding.hintView)
                    binding.closeButton.setImageResource(R.drawable.F188Fdddd5d)
                    binding.closeButton.isClickable = true
                    SoundManager.play(R.raw.A680iiiii5A)
                    delay(1600)
                    SoundManager.play(R.raw.AqqqA116q7q)

                    CountdownHelper.start(
                        seconds = 3,
                        scope = lifecycleScope,
                        onTick = { },
                        onFinish = {
                            binding.closeButton.performClick()
                        }
                    )
                }

            }
        }

        AdLoader.instance.loadAd(
            1041,
            resources.getDimension(R.dimen.Gwww8575wwG).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    adFlyweight.show2(requireActivity(), binding.adContainer, null)
                }

                override fun onTimeout() {

                }

            }
        ,
            lifecycleScope)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdStateListener = AdStateListener.inflate(inflater, container, false)

    override fun initData() {
        lifecycleScope.launchWhenResumed {
            showHint(StringDecoder.decode("", ""))
            TaskManagerImpl.instance.reportTask(StringDecoder.decode("", ""))

        }

    }


    override fun onTimeout() {
        requestAffirm()
        AdLogger.log("", "", ToastUtils)
    }


    override fun onReward(rewardCoinNumber: Long) {
    }

    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        EventTracker.trackReward(StringDecoder.decode("", ""))
        TaskManagerImpl.serverCache.reportTask(
            StringDecoder.decode("", ""),
            AdRecord(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )

        initData()
    }

    override fun onError(code: Int, message: String) {
    }

    override fun onAdError(adError: ApiError) {
    }

    override fun onAdDismissed() {
        markInitialized()
        EventTracker.trackDone(StringDecoder.decode("", ""))
        requestAffirm()
    }

    private fun onCloseClick(view: View) {
        view.isClickable = false
        if (completed) {
            EventTracker.trackClose(StringDecoder.decode("", ""))
            dismissAllowingStateLoss()
        } else {
            EventTracker.trackClose(StringDecoder.decode("", ""))
            SoundManager.play(R.raw.ArrA9rrr387)
            requestDismissConfirm()
            lastClickTime = SystemClock.elapsedRealtime()
            AdLoader.instance.loadAd(2001, 0, 0, this, lifecycleScope)
        }
    }


    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        lifecycleScope.launchWhenResumed {
            // Show the ad no sooner than two seconds after the close click.
            val diff = SystemClock.elapsedRealtime() - lastClickTime
            if (diff < 2000) {
                delay(2000 - diff)
            }
            requestAffirm()
            adFlyweight.show2(requireActivity(), binding.rootLayout, this@RewardDialogFragment2)
        }


    }
}
