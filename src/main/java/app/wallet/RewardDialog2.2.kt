package app.wallet

import account.AccountManager
import account.LoginCallback
import account.VipAdsManager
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
import base.BaseActivity
import base.BaseDialogFragment
import base.DialogListener
import base.GridSpacingItemDecoration
import app.browser.BrowserActivity
import databinding.RewardDialog2Binding
import app.util3.StringDecoder
import eventbus.EventBusCore
import eventbus.EventBusProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screen.ScreenUtils
import app.task.TaskManagerImpl
import app.response.TimeSync
import toast.ToastHelper
import ads.action.EventTracker
import utils.DateUtils
import app.util.ToastUtils
import utils.ViewUtils
import vip.VipChangedEvent
import wechat.WxLoginEvent
import wechat.WxLoginHelper
import withdraw.WithdrawDialog

class RewardDialog2 : BaseDialogFragment<RewardDialog2Binding>(), WalletItemListener, LoginCallback {
    private val adapter: WalletV2ListAdapter by lazy {
        WalletV2ListAdapter(requireContext(), this)
    }

    // 使用 ValueAnimator 创建一个缩放动画，值从 1 到 1.1，再回到 1
    private val animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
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

    // The looping animators, cancelled when the view goes
    private val loopAnimators = mutableListOf<ValueAnimator>()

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
            timeOutMillis = 2000,
            callback = ClaimAdCallback(
                context = this
            ),
            lifecycleScope = lifecycleScope
        )
    }

    fun claimRewardWithAd() {
        EventTracker.trackPage(StringDecoder.decode("", ""))

        if (AccountManager.isLoggedIn()) {
            showHint(StringDecoder.decode("", ""))
            val dialog = object : DialogListener() {
                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackEvent(StringDecoder.decode("", ""))
                    AdLoader.getInstance().loadAd(
                        timeOutMillis = 2000,
                        callback = AdShowListener(this@RewardDialog2),
                        lifecycleScope = lifecycleScope
                    )
                }
            }
            ClaimTipDialog().apply {
                this.dismissListener = dialog
                show(this@RewardDialog2.childFragmentManager, StringDecoder.decode("", ""))
            }
            AdLoader.getInstance().preloadAd(
                timeOutMillis = 2000
            )
        } else {
            EventTracker.trackPage(StringDecoder.decode("", ""))
            WxLoginHelper.startWxLogin(requireActivity() as BaseActivity)
        }
    }

    private fun onActionClick(it: View) {
        if (adapter.selectedPosition < adapter.items.size) {
            if (adapter.items[adapter.selectedPosition].cashVisible || adapter.items[adapter.selectedPosition].novice) {
                val adCount = WalletManager.getAdCount()
                if (adCount >= 5) {
                    if (WalletManager.getFirstConfig()?.let { it.coin <= WalletManager.coinFlow.value } == true &&
                        (WalletManager.getFirstConfig()?.remain ?: 0) > 0 &&
                        WalletManager.getFirstConfig()?.let { it.additional != null && it.additional!!.canWithDraw } == true
                    ) {
                        claimRewardWithAd()
                        return
                    }
                    WithdrawDialog.showWithdraw(
                        childFragmentManager,
                        adapter.items[adapter.selectedPosition]
                    )
                } else {
                    com.b.w.mobile.ui.core.FragmentFactory.createCashOutFragment().apply {
                        this.arguments = Bundle().apply {
                            putString(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ), WalletManager.getFirstConfig()?.pageInfoToJson().toString()
                            )
                        }
                        setDelegate(WalletItemDelegate(this@RewardDialog2))

                        show(this@RewardDialog2.childFragmentManager, StringDecoder.decode("", ""))
                    }
                }
            } else if (WalletManager.adCountFlow.value >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].flag != null) {
                claimRewardWithAd()
            } else {
                requestDismissConfirm()
                AdLoader.getInstance().loadAd(
                    timeOutMillis = 2000,
                    callback = ConfirmAdCallback(this),
                    lifecycleScope = lifecycleScope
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
                dismissListener = RewardDismissListener(this@RewardDialog2)
                show(this@RewardDialog2.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }

        }
    }

    private fun onTaskClick(it: View) {
        requestDismissConfirm()
        AdLoader.getInstance().loadAd(
            timeOutMillis = 2000,
            callback = RewardAdDisplayListener(this),
            lifecycleScope = lifecycleScope
        )

    }

    override fun onConfirm() {
        requestClose()
    }

    override fun onDismiss2() {
        requestClose()
        ToastHelper.show("", "", ToastUtils)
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
        isCanceledOnTouchOutside = false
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
            WxLoginHelper.handleLoginEvent(requireActivity() as BaseActivity, event, this)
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
            WalletManager.adCountFlow.value.toFloat() / TaskManagerImpl.getRewardCallback().getProgress()
        }"
        val adCount = WalletManager.getAdCount()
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
        loopAnimators += listOf(animator, scaleAnimator, alphaAnimator, translation)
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

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialog2Binding {
        return RewardDialog2Binding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        loopAnimators.forEach { it.cancel() }
        loopAnimators.clear()
        super.onDestroyView()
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
}
