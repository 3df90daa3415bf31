/*
 * Shows a daily stamp dialog with a four-column progress grid and lets the user watch a rewarded
 * ad to add one stamp when none has been recorded today. setupViews wires the grid, the close and
 * ad buttons, the count text, a subscription to AdCompletionMessage, and a banner ad. A tap on the
 * ad button runs playAdThenReward, then showAdThen, then loads slot 2000; a reward or a load
 * timeout calls incrementCounter, which writes StampPrefs and refreshes the grid and text. A
 * matching completion message leads, two seconds later, to dismissing this dialog and opening
 * RewardDialogFragment with the message's reward.
 */
package app.daily

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdReporter
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.BaseBindingDialogFragment
import app.reward.task.AdRecord
import app.task.TaskManagerImpl
import app.util.AppUtils
import app.util.ViewUtils
import app.util3.StringDecoder
import databinding.FragmentRewardDialog2Binding
import Efff7f546fE.ApiError
import eventbus.EventBus
import eventbus.EventBusProvider
import app.reward.AdCompletionMessage
import app.util.ToastUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialogFragment2 : BaseBindingDialogFragment<FragmentRewardDialog2Binding>() {

    companion object {
        @JvmStatic
        fun newInstance() = RewardDialogFragment2()

    }

    // adapter & lm
    private val adView by lazy { DayAmountAdapter(requireContext()) }
    private val gridLayoutManager by lazy { GridLayoutManager(requireContext(), 4) }
    /**
     * Holds StampPrefs.hasStampToday() as read on first access and never rereads it, so a stamp
     * added later by incrementCounter is not seen by this instance.
     */
    private val soundEnabled by lazy { StampPrefs.hasStampToday() }

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    override fun setupViews() {
        dialog?.window?.setType(98)

        // With four spans per row, position 6 takes two spans, so positions 4, 5 and 6 fill the
        // second row exactly (1 + 1 + 2 = 4).
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (position == 6) 2 else 1
        }
        binding.recyclerView.adapter       = adapter
        binding.recyclerView.layoutManager = gridLayoutManager

        // 关闭按钮
        binding.closeButton.setOnClickListener { dismiss() }

        // “领取 / 观看广告”按钮
        if (isSoundEnabled) {
            binding.adButton.setImageResource(com.b.w.mobile.ui.core.R.drawable.stamp_collected)
            binding.adButton.setOnClickListener(null)
        } else {
            binding.adButton.setImageResource(com.b.w.mobile.ui.core.R.drawable.stamp_watch_ad)
            binding.adButton.setOnClickListener { if (it.isClickable) playAdThenReward() }
        }

        // ---------- 初始化进度 & 文本 ----------
        val currentCount = StampPrefs.getStoredCount()
        // The stored count sets both the highlighted day in the grid and the number shown between
        // the two decoded pieces of text.
        adapter.setSelectedDay(currentCount)
        binding.countText.text = StringDecoder.decode("", "") + currentCount +
            StringDecoder.decode("", "")

        // 监听任务完成事件，延迟后关闭并展示奖励弹窗
        EventBusProvider.get(EventBus::class.java)
            .subscribe(
                owner = this,
                tag = AdCompletionMessage::class.java.name,
                minState = Lifecycle.State.STARTED,
                context = Dispatchers.Main.immediate,
                sticky = false
            ) { taskCompletedMessage: AdCompletionMessage ->
                if (taskCompletedMessage.type == StringDecoder.decode("", "")) {
                    // Only messages whose type equals the decoded string trigger the toast and the
                    // delayed switch to the reward dialog.
                    ToastUtils.show(StringDecoder.decode("", ""))

                    // Runs in lifecycleScope, so if the fragment's lifecycle ends during the two
                    // seconds the coroutine is cancelled and neither the dismiss nor the new
                    // dialog happens.
                    lifecycleScope.launch {
                        delay(2000L)

                        dismissAllowingStateLoss()
                        // Shown on parentFragmentManager rather than this dialog's own manager,
                        // since this dialog has just been dismissed.
                        showRewardDialog(taskCompletedMessage.reward)
                    }

                }
            }

        // 加载广告
        loadBannerAd()
    }

    private fun showRewardDialog(reward: Int) {
        RewardDialogFragment
            .newInstanceWithReward(reward)
            .show(parentFragmentManager, StringDecoder.decode("", ""))
    }
    /* ---------- click reward or ad ---------- */

    private fun playAdThenReward() {
        // Repeats the check from setupViews so a stamped day only shows a toast and loads no ad.
        if (isSoundEnabled) {
            ToastUtils.show(StringDecoder.decode("", ""))
            return
        }

        // Blocks repeated taps while the ad is pending; only the ad's onAdError turns it back on.
        binding.adButton.isClickable = false

        showAdThen(onFinished = { incrementCounter() })
    }

    private val adapter
        get() = adView

    private val isSoundEnabled
        get() = soundEnabled

    /**
     * Used by ad callbacks, which can arrive after the dialog is gone, to decide whether views may
     * still be touched or callbacks run.
     */
    private fun isFragmentAlive(): Boolean {
        // 检查Activity是否不可用
        if (AppUtils.isActivityGone(activity)) return false

        // 检查Fragment生命周期状态
        return !isRemoving && !isDetached
    }


    /**
     * Loads a banner for slot 1041 sized to the banner width dimension; the container is made
     * visible only after a load while the fragment is still attached, and hidden again on error or
     * reward.
     */
    private fun loadBannerAd() {
        AdLoader.instance.loadAd(
            1041,
            resources.getDimension(com.b.w.mobile.ui.core.R.dimen.banner_ad_width).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    if (AppUtils.isActivityGone(requireActivity())) return
                    if (isDetached || isRemoving) return

                    // 显示广告容器
                    ViewUtils.setVisible(binding.adContainer)

                    adFlyweight.show2(
                        requireActivity(),
                        binding.adContainer,
                        object : AdEventListener {
                            override fun onAdError(adError: ApiError) {
                                // 广告加载失败，隐藏容器
                                ViewUtils.setGone(binding.adContainer)
                            }

                            override fun onReward(
                                uuid: String, slotId: Int, platformId: Int,
                                adId: String, price: Long,
                                adActivityTime: Long, requestId: String
                            ) {
                                // Reports the banner reward's uuid, adId and requestId before
                                // hiding the container.
                                AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                                // 广告被关闭，隐藏容器
                                ViewUtils.setGone(binding.adContainer)
                            }

                            override fun onAdShown() {
                            }

                            override fun onAdDismissed() {
                            }
                        }
                    )
                }

                override fun onTimeout() {
                    // 不需要做任何事情
                }
            },
            lifecycleScope)
    }

    /** 内部小工具：展示广告并在无填充/关闭时执行回调 */
    private fun showAdThen(onFinished: () -> Unit) {
        // requestDismissConfirm is called before loading, and requestAffirm follows 300 ms after
        // either a load or a timeout, so each path makes both calls.
        requestDismissConfirm()
        val doLoadAd = {
            val listener = object : AdEventListener {
                override fun onAdDismissed() {}
                override fun onAdError(adError: ApiError) {
                    binding.adButton.isClickable = true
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
                    // Both reports run even when the fragment is gone; only the counter update in
                    // onFinished is skipped in that case.
                    AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                    TaskManagerImpl.reportTask(
                        StringDecoder.decode("", ""),
                        AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                    )
                    if (isFragmentAlive()) {
                        onFinished()
                    }
                }

                override fun onAdShown() {}
            }
            AdLoader.instance.loadAd(
                2000, 0, 0,
                object : AdCallback {
                    override fun onAdLoaded(adFlyweight: AdFlyweight) {

                        // The 300 ms requestAffirm is scheduled before the alive check, so it is
                        // queued even when the ad is then not shown.
                        lifecycleScope.launch {
                            delay(300L)
                            requestAffirm()
                        }

                        if (isFragmentAlive()) {
                            adFlyweight.show2(requireActivity(), binding.rootLayout, listener)
                        }
                    }

                    // A timeout is treated like a finished ad: onFinished runs and the stamp is
                    // added without an ad being shown.
                    override fun onTimeout() {

                        lifecycleScope.launch {
                            delay(300L)
                            requestAffirm()
                        }

                        if (isFragmentAlive()) {
                            onFinished()
                        }
                    }
                },
                lifecycleScope
            )
        }
        doLoadAd()
    }

    /**
     * 计数 +1、记录今日已签到并刷新 UI
     */
    private fun incrementCounter() {
        // For example, a stored count of 3 becomes 4, today is marked, and the grid highlights day
        // 4.
        val newCount = StampPrefs.getStoredCount() + 1
        StampPrefs.setStoredCount(newCount)
        StampPrefs.markToday()

        adapter.setSelectedDay(newCount)
        binding.countText.text = StringDecoder.decode("", "") + newCount +
            StringDecoder.decode("", "")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRewardDialog2Binding {
        // attachToParent is false, so the inflated root is not added to the container here.
        return FragmentRewardDialog2Binding.inflate(inflater, container, false)
    }
}
