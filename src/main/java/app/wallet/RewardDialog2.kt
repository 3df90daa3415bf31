package app.wallet

import ads.flyweight.AdLoader as AdFlyweight
import app.account2.UserManager as AccountManager
import app.account2.ActionCallback as LoginCallback
import app.wallet.VipAdsManager
import app.ad.callback.AdLoader
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.config.BaseDialogActivity as BaseActivity
import app.config.BaseBindingDialogFragment as BaseDialogFragment
import app.config.AttachListener as DialogListener
import app.config.GridSpacingItemDecoration
import app.browser.BrowserActivity
import databinding.RewardDialog2Binding
import app.util3.StringDecoder
import eventbus.EventBusCore
import eventbus.EventBusProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.display.ScreenUtils
import app.task.TaskManagerImpl
import app.response.TimeSync
import app.util.ToastUtils as ToastHelper
import ads.action.EventTracker
import app.util.DateUtils
import app.util.ToastUtils
import app.util.ViewUtils
import vip.VipChangedEvent
import auth.AuthResult as WxLoginEvent
import auth.WxLoginManager as WxLoginHelper
import app.ads.overlay.WithdrawDialog
import app.wallet.WithdrawItemCallback as WalletItemListener
import app.wallet.WithdrawItem as WithdrawItemData
import app.wallet.RewardDialogFragment as ClaimTipDialog
import app.daily.RewardDialogFragment as CoinEvent
import app.wallet.RewardDialog2.AdShowListener as ConfirmAdCallback
import com.b.w.mobile.ui.core.createCashOutFragment
import app.wallet.FlagHolder as DialogDismissEvent
import app.ad.callback.AdCallback
import app.animdialog.UiMessages
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import app.config.AttachListener
import app.config.BaseBindingDialogFragment
import eventbus.EventBus
import eventbus.EventBusHolder
import app.ads.overlay.AdLoader as EventPoster
import app.reward.task.AdRecord
import app.util.AppContext
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import app.wallet.Placeholder as AdWatchedEvent

class RewardDialog2 : BaseDialogFragment<RewardDialog2Binding>(), WalletItemListener, LoginCallback {
    val adapter: WalletV2ListAdapter by lazy {
        WalletV2ListAdapter(requireContext(), this)
    }

    // 使用 ValueAnimator 创建一个缩放动画，值从 1 到 1.1，再回到 1
    val animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
        // 设置动画的持续时间为 1300 毫秒
        duration = 1300L
        // 设置插值器为 BounceInterpolator，实现弹跳效果
        interpolator = BounceInterpolator()
        // 添加更新监听器
        addUpdateListener { animateScaleB(it) }
        // 设置重复模式为重新开始
        repeatMode = ValueAnimator.RESTART
        // 设置重复次数为无限次
        repeatCount = ValueAnimator.INFINITE
    }

    private val viewModel by viewModels<OptionsViewModel>()

    val isNovice: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    companion object {
        fun newInstance(
            isNovice: Boolean = false,
        ): RewardDialog2 {
            val fragment = RewardDialog2()
            val args = Bundle().apply {
                putBoolean(StringDecoder.decode("", ""), isNovice)
            }
            fragment.arguments = args
            return fragment
        }

        fun accessAdapter(dialog: RewardDialog2): WalletV2ListAdapter = dialog.adapter

        fun accessBinding(dialog: RewardDialog2): RewardDialog2Binding = dialog.binding
    }

    private fun animateAlpha(it: ValueAnimator) {
        (it.animatedValue as Float).let { scale ->
            binding.ringView.scaleX = scale
            binding.ringView.scaleY = scale
        }
    }

    private fun animateTranslation(it: ValueAnimator) {
        (it.animatedValue as Float).let { scale ->
            binding.translateView.translationX = scale
            binding.translateView.translationY = scale
        }
    }

    private fun onReceiveClick(it: View) {
        requestDismissConfirm()
        AdLoader.getInstance().loadAd(
            slotId = 2000,
            adFallOutCallback = ClaimAdCallback(
                context = this
            ),
            coroutineScope = lifecycleScope
        )
    }

    fun claimRewardWithAd() {
        EventTracker.trackPage(StringDecoder.decode("", ""))

        if (AccountManager.isLoggedIn()) {
            showHint(StringDecoder.decode("", ""))
            val dialog = object : DialogListener {
                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackEvent(StringDecoder.decode("", ""))
                    AdLoader.getInstance().loadAd(
                        slotId = 2000,
                        adFallOutCallback = AdShowListener(this@RewardDialog2),
                        coroutineScope = lifecycleScope
                    )
                }
            }
            ClaimTipDialog().apply {
                this.dismissListener = dialog
                show(this@RewardDialog2.childFragmentManager, StringDecoder.decode("", ""))
            }
            AdLoader.getInstance().preloadAd(
                slotId = 2000
            )
        } else {
            EventTracker.trackPage(StringDecoder.decode("", ""))
            WxLoginHelper.startWxLogin(requireActivity() as BaseActivity)
        }
    }

    private fun onActionClick(it: View) {
        if (adapter.selectedPosition < adapter.items.size) {
            if (adapter.items[adapter.selectedPosition].cashVisible != 0 || adapter.items[adapter.selectedPosition].novice) {
                val adCount = WalletManager.adCount
                if (adCount >= 5) {
                    if (WalletManager.firstConfig?.let { it.coin <= WalletManager.coinCount.value } == true &&
                        (WalletManager.firstConfig?.remain ?: 0) > 0 &&
                        WalletManager.firstConfig?.let { it.additional != null && it.additional!!.canWithDraw } == true
                    ) {
                        claimRewardWithAd()
                        return
                    }
                    WithdrawDialog.showWithdraw(
                        childFragmentManager,
                        adapter.items[adapter.selectedPosition]
                    )
                } else {
                    createCashOutFragment(null).apply {
                        this.arguments = Bundle().apply {
                            putString(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ), WalletManager.firstConfig?.additional?.pageInfoToJson().toString()
                            )
                        }
                        delegate = WalletItemHandler()

                        show(this@RewardDialog2.childFragmentManager, StringDecoder.decode("", ""))
                    }
                }
            } else if (WalletManager.adCountFlow.value >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].flag != null) {
                claimRewardWithAd()
            } else {
                requestDismissConfirm()
                AdLoader.getInstance().loadAd(
                    slotId = 2000,
                    adFallOutCallback = ConfirmAdCallback(this),
                    coroutineScope = lifecycleScope
                )
            }
        }
    }

    private fun onHelpClick(it: View) {
        BrowserActivity.start(requireContext(), StringDecoder.decode("", ""))
    }

    private fun onCheckInClick(it: View) {

        if (
            TaskManagerImpl.getZeroTime() == DateUtils.truncateToDay(
                TimeSync.getElapsedMillis()
            ) + 86400000
        ) {
            dismissAllowingStateLoss()
        } else {
            CoinEvent().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), true)
                }
                dismissListener = AttachHandler()
                show(this@RewardDialog2.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }

        }
    }

    private fun onTaskClick(it: View) {
        requestDismissConfirm()
        AdLoader.getInstance().loadAd(
            slotId = 2000,
            adFallOutCallback = RewardAdDisplayListener(this),
            coroutineScope = lifecycleScope
        )

    }

    override fun onConfirm() {
        requestClose()
    }

    override fun onDismiss2() {
        requestClose()
        ToastHelper.show("", "", ToastUtils)
    }

    override fun onError() {
        requestClose()
    }

    override fun onRetry() {

    }

    override fun onItemSelected(withdrawItemData: WithdrawItemData) {
        if (WalletManager.adCountFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            ViewUtils.gone(binding.tipView)
            binding.actionButton.setImageResource(com.b.w.mobile.ui.core.R.drawable.btn_withdraw_enable)
        } else {
            binding.actionButton.setImageResource(com.b.w.mobile.ui.core.R.drawable.btn_withdraw_disable)
            ViewUtils.visible(binding.tipView)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onNothingSelected() {

    }

    private fun animateScaleA(it: ValueAnimator) {
        (it.animatedValue as Float).let { scale ->
            binding.actionButton.scaleX = scale
            binding.actionButton.scaleY = scale
        }
    }

    private fun animateScaleB(it: ValueAnimator) {
        (it.animatedValue as Float).let { scale ->
            binding.taskButton.scaleX = scale
            binding.taskButton.scaleY = scale
        }
    }

    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWidth(): Int {
        return -1
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun setupViews() {
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        setCanceledOnTouchOutside(false)
        isCancelable = false
        binding.helpButton.setOnClickListener(this::onHelpClick)
        binding.checkInButton.setOnClickListener(this::onCheckInClick)
        EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            WxLoginEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: WxLoginEvent ->
            WxLoginHelper.handleAuthResponse(requireActivity() as BaseActivity, event, this)
        }
        lifecycleScope.launchWhenCreated {
            WalletManager.adCountFlow.collect { count ->
                binding.progressBar.progress = (count * 100) / 5
                binding.progressText.text = getString(
                    com.b.w.mobile.ui.core.R.string.task_progress,
                    count,
                    5
                )
                binding.taskCountText.text = getString(
                    com.b.w.mobile.ui.core.R.string.task_count_tip,
                    5
                )
            }
        }

        binding.coinCountText.text = "${
            WalletManager.adCountFlow.value.toFloat() / TaskManagerImpl.rewardCallback.progress
        }"
        val adCount = WalletManager.adCount
        binding.progressBar.progress = (adCount * 100) / 5
        binding.progressText.text = getString(
            com.b.w.mobile.ui.core.R.string.task_progress,
            adCount,
            5
        )
        binding.taskCountText.text = getString(
            com.b.w.mobile.ui.core.R.string.task_count_tip,
            5
        )

        lifecycleScope.launchWhenCreated {
            ItemRepository.getInstance().getItemsFlow().collect { items ->
                adapter.items.clear()
                if (items.list.isEmpty()) {
                    dismissAllowingStateLoss()
                } else {
                    adapter.items.addAll(items.list)

                    adapter.notifyDataSetChanged()
                }
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                resources.getDimension(com.b.w.mobile.ui.core.R.dimen.item_spacing).toInt(),
                resources.getDimension(com.b.w.mobile.ui.core.R.dimen.item_spacing).toInt(),
                false
            )
        )

        binding.taskButton.setOnClickListener(this::onTaskClick)

        val scaleAnimator = ValueAnimator.ofFloat(1f, 0.9f)
        scaleAnimator.addUpdateListener(this::animateScaleA)
        scaleAnimator.repeatMode = ValueAnimator.REVERSE
        scaleAnimator.repeatCount = ValueAnimator.INFINITE
        scaleAnimator.duration = 350
        scaleAnimator.start()


        val alphaAnimator = ValueAnimator.ofFloat(1f, 0.0f)
        alphaAnimator.addUpdateListener(this::animateAlpha)
        alphaAnimator.repeatMode = ValueAnimator.REVERSE
        alphaAnimator.repeatCount = ValueAnimator.INFINITE
        alphaAnimator.duration = 350
        alphaAnimator.start()

        val translation = ValueAnimator.ofFloat(50f)
        translation.addUpdateListener(this::animateTranslation)
        translation.repeatMode = ValueAnimator.REVERSE
        translation.repeatCount = ValueAnimator.INFINITE
        translation.duration = 350
        translation.start()
        viewAnimators += listOf(animator, scaleAnimator, alphaAnimator, translation)
        // 设置按钮的背景资源

        if (TaskManagerImpl.getZeroTime() == DateUtils.truncateToDay(TimeSync.getElapsedMillis()) + 86400000) {
            binding.taskButton.setImageResource(com.b.w.mobile.ui.core.R.drawable.btn_task_received)
            binding.taskButton.isEnabled = false
            animator.end()
        } else {
            binding.taskButton.setImageResource(com.b.w.mobile.ui.core.R.drawable.btn_task_receive)
            binding.taskButton.isEnabled = true // 确保按钮可点击
            animator.start()
        }

        binding.receiveButton.setOnClickListener(this::onReceiveClick)
        binding.actionButton.setOnClickListener(this::onActionClick)
        EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            VipChangedEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipChangedEvent ->
            lifecycleScope.launch {
                VipAdsManager.getVipAdsConfig()?.asFlow()
                    ?.collect {
                        WalletManager.getPageConfig(StringDecoder.decode("", ""))?.let { list ->
                            if (list.flowNodes.any {
                                    it.flowNode?.event == StringDecoder.decode("", "")
                                }) {

                                it.invoke()

                            }
                        }
                    }
            }
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialog2Binding {
        return RewardDialog2Binding.inflate(inflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val event = DialogDismissEvent("")
        EventBusProvider.getViewModel(EventBusCore::class.java)
            .postEvent(DialogDismissEvent::class.java.name, event, 0L)
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.setFullScreen(requireActivity(), true)
    }

    private inner class AttachHandler : AttachListener {

        override fun attach(activity: FragmentActivity) {
            dismissAllowingStateLoss()
        }

    }

    private inner class WalletItemHandler : WalletItemCallback {

        override fun onWalletItemSelected(walletItemData: WalletState?) {
            val state = WalletManager.instance.firstConfig
            if (state != null
                && WalletManager.adCountFlow.value >= state.coin && (WalletManager.instance.firstConfig?.remain ?: 0) > 0 &&
                WalletManager.instance.firstConfig?.additional?.canWithDraw == true
            ) {
                claimRewardWithAd()
            } else {
               WithdrawDialog.showWithdraw(childFragmentManager, adapter.items[adapter.selectedPosition])
            }
        }
    }

    private inner class AdLoadListener : AdCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            requestAffirm()
            if (activity != null) {
                adFlyweight.show(
                    requireActivity(),
                    binding.adContainer,
                    object : AdEventListener {
                        override fun onReward(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            requestAffirm()
                            showHint(StringDecoder.decode("", ""))
                            val adRecord = AdRecord(
                                uuid,
                                slotId,
                                platformId,
                                adId,
                                price,
                                adActivityTime
                            )
                            TaskManagerImpl.reportTask(StringDecoder.decode("", ""), adRecord)
                            val event = AdWatchedEvent()
                            val eventBus: EventBus = EventBusHolder.instance.get(EventBus::class.java)
                            val topic = AdWatchedEvent::class.java.name
                            // Posted under the event's class name, without delay
                            EventPoster.loadAd("", "", topic, eventBus, topic, event, 0L)
                        }

                        override fun onAdError(adError: ApiError) {
                            UiMessages.log(
                                "", "",
                                AppContext.applicationContext
                            )
                        }

                        override fun onAdShown() {}
                        override fun onAdDismissed() {}
                    })
            }
        }

        override fun onTimeout() {
            UiMessages.log(
                "", "",
                AppContext.applicationContext
            )
            requestAffirm()
        }
    }

    private inner class AdLoadListenerNoCheck : AdCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            requestAffirm()
            adFlyweight.show(
                requireActivity(),
                binding.adContainer,
                object : AdEventListener {
                    override fun onReward(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String
                    ) {
                        requestAffirm()
                        showHint(StringDecoder.decode("", ""))
                        val adRecord = AdRecord(
                            uuid,
                            slotId,
                            platformId,
                            adId,
                            price,
                            adActivityTime
                        )
                        TaskManagerImpl.reportTask(StringDecoder.decode("", ""), adRecord)

                        val event = AdWatchedEvent()
                        val eventBus: EventBus = EventBusHolder.instance.get(EventBus::class.java)
                        val topic = AdWatchedEvent::class.java.name
                        // Posted under the event's class name, without delay
                        EventPoster.loadAd("", "", topic, eventBus, topic, event, 0L)
                    }

                    override fun onAdError(adError: ApiError) {

                        UiMessages.log(
                            "", "",
                            AppContext.applicationContext
                        )
                    }

                    override fun onAdShown() {}
                    override fun onAdDismissed() {}
                })
        }

        override fun onTimeout() {
            UiMessages.log(
                "", "",
                AppContext.applicationContext
            )
            requestAffirm()
        }
    }


    private suspend fun updateProgress() {
        delay(100)
        val walletManager = WalletManager.instance
        val currentAdCount = walletManager.adCount
        val targetAdCount = 5

        binding.progressBar.progress = (currentAdCount * 100 / targetAdCount)
        binding.progressText.text = getString(
            R.string.wallet_ad_progress,
            currentAdCount,
            targetAdCount
        )
        binding.hintText.text = getString(R.string.wallet_ad_target, targetAdCount)

        val zeroTimestamp = TaskManagerImpl.instance.zeroTime
        val truncatedTimestamp =
            DateUtils.truncateToHour(TimeSync.instance.nativeCurrentTimeMillis)
        val oneDayMillis = 24 * 60 * 60 * 1000L

        if (zeroTimestamp == truncatedTimestamp + oneDayMillis) {
            binding.actionButton.setImageResource(R.drawable.wallet_button_disabled)
            binding.actionButton.isEnabled = false
            animator.end()
        } else {
            binding.actionButton.setImageResource(R.drawable.wallet_button_enabled)
            binding.actionButton.isEnabled = true
            animator.start()
        }
    }

    class WithdrawAdListener(private val dialog: RewardDialog2) : AdEventListener {

        override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            EventTracker.trackLoad(StringDecoder.decode("", ""))
            // Withdraw only while the selected position still points into the item list
            if (RewardDialog2.accessAdapter(dialog).position < dialog.adapter.items.size) {
                WalletManager.instance.withdraw(dialog.adapter.items[dialog.adapter.position], WithdrawResultHandler(dialog))
            } else {
                EventTracker.trackReward(StringDecoder.decode("", ""))
                dialog.requestClose()
                ToastHelper.show("", "", AppContext.instance)
            }
        }

        override fun onAdShown() {}

        override fun onAdDismissed() {}

        override fun onAdError(adError: ApiError) {
            dialog.requestClose()
            ToastHelper.show("", "", AppContext.instance)
        }
    }

    class AdShowListener(private val dialog: RewardDialog2) : AdCallback {

        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            EventTracker.trackShow(StringDecoder.decode("", ""))
            adFlyweight.show(dialog.requireActivity(), RewardDialog2.accessBinding(dialog).adContainer, WithdrawAdListener(dialog))
        }

        override fun onTimeout() {
            EventTracker.trackShow(StringDecoder.decode("", ""))
            dialog.requestClose()
            ToastHelper.show("", "", AppContext.instance)
        }
    }
}
