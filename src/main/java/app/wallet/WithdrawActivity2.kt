package app.wallet

import databinding.ActivityWithdrawBinding
import statusbar.StatusBarUtils
import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdLoader
import app.config.AttachListener as AttachCallback
import app.config.BaseDialogActivity
import app.ads.overlay.WithdrawDialog
import app.wallet.nodeToJson as toJson
import app.ad.callback.AdCallback
import kotlinx.coroutines.flow.FlowCollector
import app.config.GridSpacingItemDecoration as GridSpacingDecoration
import app.response.TimeSync
import app.task.TaskManagerImpl as ConfigHolder
import app.util.AppContext
import app.util.DateUtils as DateUtil
import app.util3.Strings
import auth.AuthResult
import auth.WxLoginManager
import app.browser.BrowserActivity
import app.dialog.level.CashoutDialogFragment
import eventbus.EventBus
import eventbus.EventBusProvider
import app.util.ToastUtils
import ads.action.EventTracker
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createBannerAd
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

class WithdrawActivity2 : BaseDialogActivity(), WithdrawItemCallback,
    ActionCallback {

    override fun initViews() {
        StatusBarUtils.applyStatusBar(this@WithdrawActivity2, Color.WHITE, 255, true)
        window.setDimAmount(0f)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            StatusBarUtils.getStatusBarHeight(this@WithdrawActivity2),
            0,
            0
        )
        binding.titleBar.setTitle(R.string.withdraw_title)
        binding.titleBar.showBack()
        binding.historyButton.setOnClickListener {
            EventTracker.trackTap(
                Strings.decode(
                    "", ""
                )
            )
            startActivity(Intent(this, WithdrawalRecordActivity::class.java))
        }
        binding.ruleButton.setOnClickListener {
            BrowserActivity.start(this, Strings.decode("", ""))
        }

        lifecycleScope.launchWhenResumed {
            viewModel.options.collect(MessageListCollector(this@WithdrawActivity2))
        }
        EventBusProvider.get(EventBus::class.java).subscribe(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { result: AuthResult ->
            // 登录回调
            WxLoginManager.handleAuthResponse(this@WithdrawActivity2, result, this)
        }
        lifecycleScope.launchWhenCreated {
            WalletManager.rateFlow.collect(CounterCollector(this@WithdrawActivity2))
        }
        binding.balanceText.text = "${WalletManager.rateFlow.value.toFloat() / ConfigHolder.rewardCallback.progress}"
        lifecycleScope.launchWhenCreated {
            ItemRepository.store.flow.collect(RankedItemCollector(this@WithdrawActivity2))
        }
        binding.recyclerView.adapter = adapter
        // 3列网格间距
        val dpValue = resources.getDimension(R.dimen.grid_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                spanCount = 3,
                xSpacing = dpValue,
                ySpacing = dpValue,
                includeEdge = false
            )
        )

        binding.watchAdButton.setOnClickListener {
            // 观看广告
            showProgressDialog()
            AdLoader.getInstance()
                .loadAd(2000, 0, 0, AdLoadCallback(this), lifecycleScope)
        }

        ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.withdrawButton.scaleX = value
                binding.withdrawButton.scaleY = value
            }
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 350L
            loopAnimators += this
        }.start()

        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.pulseView.scaleX = value
                binding.pulseView.scaleY = value
            }
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 350L
            loopAnimators += this
        }.start()

        ValueAnimator.ofFloat(50f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.coinIcon.translationX = value
                binding.coinIcon.translationY = value
            }
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 350L
            loopAnimators += this
        }.start()
        val currentTime = DateUtil.truncateToHour(TimeSync.instance.getElapsedMillis())
        // 与当前时间加一天比较
        if (ConfigHolder.zeroTime == currentTime + (1000 * 60 * 60 * 24)) {
            binding.watchAdButton.setImageResource(R.drawable.bg_watch_ad_done)
            binding.watchAdButton.isEnabled = false
            pulseAnimator.end()
        } else {
            binding.watchAdButton.setImageResource(R.drawable.bg_watch_ad)
            binding.watchAdButton.isEnabled = true
            pulseAnimator.start()
        }

        binding.withdrawButton.setOnClickListener {
            if (!adapter.items[adapter.selectedPosition].novice && !adapter.items[adapter.selectedPosition].special) {
                if (WalletManager.rateFlow.value >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].flag != null) {
                    startWithdrawFlow()
                } else {
                    // 广告提现
                    showProgressDialog()
                    AdLoader.getInstance()
                        .loadAd(2000, 0, 0, AdShowCallback(this), lifecycleScope)
                }
            } else {
                val adCount = WalletManager.adCount
                if (adCount >= 5) {
                    if ((WalletManager.firstConfig?.let { WalletManager.adCountFlow.value >= it.coin }
                            ?: false) && (WalletManager.firstConfig?.remain
                            ?: 0) > 0 && WalletManager.firstConfig?.additional?.canWithDraw == true
                    ) {
                        startWithdrawFlow()
                        return@setOnClickListener
                    }
                    val fragmentManager = supportFragmentManager
                    CashoutDialogFragment.showWithdraw(
                        fragmentManager, adapter.items[adapter.selectedPosition]
                    )
                } else {
                    createBannerAd().apply {
                        arguments = Bundle().apply {
                            putString(
                                Strings.decode(
                                    "", ""
                                ), WalletManager.firstConfig?.toJson().toString()
                            )
                        }
                        delegate = WalletItemClickHandler(this@WithdrawActivity2)
                        show(
                            supportFragmentManager,
                            Strings.decode("", "")
                        )
                    }
                }
            }
        }
    }

    override fun onItemSelected(withdrawItemData: WithdrawItem) {
        if (WalletManager.rateFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.withdrawButton.setImageResource(R.drawable.bg_withdraw_active)
        } else {
            binding.withdrawButton.setImageResource(R.drawable.bg_withdraw_inactive)
        }
        adapter.notifyDataSetChanged()
    }

    fun getLayoutResId(): Int {
        return -1
    }

    override fun pageName(): String {
        return Strings.decode("", "")
    }

    val binding: ActivityWithdrawBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWithdrawBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<OptionsViewModel>()

    override fun createBinding() = binding

    override fun viewModel() = viewModel

    val adapter by lazy { WalletV2ListAdapter(this, this) }

    /**
     * 开始提现流程
     * 这里检测是否登录
     */
    fun startWithdrawFlow() {
        if (UserManager.isLoggedIn()) {
            showHintDialog(Strings.decode("", ""))
            val callback = object : AttachCallback {
                override fun attach(activity: FragmentActivity) {
                    AdLoader.getInstance().loadAd(
                        2000,
                        0,
                        0,
                        WithdrawAdLoadCallback(this@WithdrawActivity2),
                        lifecycleScope
                    )
                }
            }
            val dialogFragment = WithdrawDialog()
            dialogFragment.dismissListener = callback
            dialogFragment.show(
                supportFragmentManager,
                Strings.decode("", "")
            )

        } else {
            WxLoginManager.startWxLogin(this@WithdrawActivity2)
        }
    }

    override fun onBackPressed() {
        val dialogFragment = AdRewardDialog().apply {
            arguments = Bundle().apply { putBoolean(Strings.decode("", ""), true) }
        }
        dialogFragment.show(supportFragmentManager, Strings.decode("", ""))
    }

    // The page's looping animations, cancelled when it goes
    private val loopAnimators = mutableListOf<ValueAnimator>()

    override fun onDestroy() {
        super.onDestroy()
        (loopAnimators + pulseAnimator).forEach { it.cancel() }
        EventBusProvider.get(EventBus::class.java).post(FlagHolder::class.java.name, FlagHolder(""), 0L)
    }

    override fun onResume() {
        super.onResume()
    }

    val pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f).apply {
        duration = 1300

        interpolator = BounceInterpolator()
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.watchAdButton.scaleX = value
            binding.watchAdButton.scaleY = value
        }
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }

    override fun onConfirm() {
        dismissHintDialog()
    }

    override fun onRetry() {}

    override fun onDismiss2() {
        dismissHintDialog()
        ToastUtils.showMessage("", "", AppContext)
    }

    override fun onError() {

    }

    /** The page's binding, as its ad callbacks ([AdLoadCallback], [WithdrawAdLoadCallback]) read it. */
    fun binding() = binding

    fun adapterOf() = adapter

    /** Shows the balance (the coin count at the coin rate) whenever the coin count changes. */
    class CounterCollector(private val activity: WithdrawActivity2) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            activity.binding.balanceText.text = "${value.toFloat() / ConfigHolder.rewardCallback.progress}"
        }
    }

    /** Withdraw through a reward ad: after the ad the selected amount is withdrawn. */
    class AdShowCallback(activity: WithdrawActivity2) : AdCallback by WithdrawAdLoadCallback(activity)

    /** After the reward dialog: withdraw when the ad count and the item allow it, else the cash-out wheel. */
    class WalletItemClickHandler(private val activity: WithdrawActivity2) : WalletItemCallback {
        override fun onWalletItemSelected(walletItemData: WalletState?) {
            val isCoinSufficient = WalletManager.firstConfig?.coin?.let { WalletManager.adCount >= it } ?: false
            val canWithdraw = (WalletManager.firstConfig?.remain ?: 0) > 0 &&
                    WalletManager.firstConfig?.additional?.canWithDraw == true
            if (isCoinSufficient && canWithdraw) {
                activity.startWithdrawFlow()
            } else {
                CashoutDialogFragment.showWithdraw(
                    activity.supportFragmentManager,
                    activity.adapter.items[activity.adapter.selectedPosition]
                )
            }
        }
    }
}
