package app.wallet

import adcore.AdFlyweight
import adcore.AdShowCallback
import app.wallet.AdLoadListener
import ads.AdLoader
import ads.action.EventTracker
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config.AttachListener as ActivityActionListener
import app.config.BaseDialogActivity as BaseActivity
import app.sound.SoundManager.SoundPlayer
import base.GridSpacingItemDecoration
import checkin.CheckInManager
import checkin.ConfirmDialogListener
import events.CoinEvent as CoinRewardEvent
import coinevent.CoinRewardHandler
import com.b.w.mobile.ui.core.R
import config.ConfigCenter
import databinding.ActivityCoinWalletBinding
import eventbus.EventBusProvider as AppScopeViewModelProvider
import eventbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingDialog
import statusbar.StatusBarUtils as StatusBarUtil
import app.util3.StringDecoder as StringCipher
import sync.TaskProgressEvent
import app.util.ToastUtils as ToastUtil
import logging.LogLevel as ToastStyle
import app.util.ViewUtils as ViewVisibility
import viewmodel.WalletViewModel
import app.browser.WebActivity
import withdraw.WithdrawConfirmDialog
import app.wallet.FlagHolder as BackPressedEvent

class CoinWidgetConfigActivity : BaseActivity(), WithdrawItemListener, ConfirmDialogListener {

    var appWidgetManager: AppWidgetManager? = null
    val binding: ActivityCoinWalletBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCoinWalletBinding.inflate(layoutInflater)
    }

    val progressDialog2 by lazy { LoadingDialog() }
    val viewModel: WalletViewModel by viewModels()

    override fun createBinding() = binding

    override fun viewModel() = viewModel

    override fun pageName(): String {
        return StringCipher.decode("", "")
    }

    val adapter by lazy { WithdrawAdapter(this, this) }

    override fun onRetry() {}
    override fun initViews() {
        StatusBarUtil.setImmersive(this, true)
        // Push the back button below the status bar
        (binding.ivBack.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            resources.getDimension(R.dimen.title_bar_margin).toInt(),
            (resources.getDimension(R.dimen.title_bar_margin) + StatusBarUtil.statusBarHeight(this)).toInt(),
            0,
            0
        )
        appWidgetManager = AppWidgetManager.getInstance(this)
        AdLoader.getInstance().preload(2000)
        with(binding) {
            ivBack.setOnClickListener { onCloseClicked(it) }
            ivHelp.setOnClickListener { onHelpClicked(it) }
            tvHistory.setOnClickListener { onHistoryClicked(it) }
        }

        AppScopeViewModelProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            CoinRewardEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: CoinRewardEvent ->
            CoinRewardHandler.handle(this@CoinWidgetConfigActivity, event) { coinNum: Int ->
                showCoinReward(coinNum)
            }
        }

        lifecycleScope.launchWhenCreated {
            CoinWallet.coinBalance.collect {
                binding.tvCoinAmount.text = (it.toFloat() / ConfigCenter.remoteConfig().coinRate()).toString()
            }
        }
        with(binding.tvCoinAmount) {
            text = (CoinWallet.coinBalance.value.toFloat() / ConfigCenter.remoteConfig().coinRate()).toString()
        }


        lifecycleScope.launchWhenCreated {
            WithdrawRepository.getInstance().withdrawFlow().collect {
                adapter.notifyDataSetChanged()
            }
        }
        val spacing = resources.getDimension(R.dimen.grid_item_spacing).toInt()
        with(binding.rvWithdraw) {
            adapter = this@CoinWidgetConfigActivity.adapter
            addItemDecoration(GridSpacingItemDecoration(2, spacing, spacing, false))
        }

        binding.ivWithdraw.setOnClickListener {
            onCollectClicked(it)
        }
        if (CoinWallet.pendingCoinDialog) {
            showCoinDialog()
            CoinWallet.pendingCoinDialog = false
        } else {
            lifecycleScope.launch {
                delay(2000)
                showInterstitialAd(false)
            }
        }
        updateProgressBar()

        AppScopeViewModelProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            TaskProgressEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskProgressEvent ->
            lifecycleScope.launch {
                updateProgressBar()
            }
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
    private fun onHelpClicked(view: View) {
        WebActivity.start(this, StringCipher.decode("", ""))
    }
    private fun onHistoryClicked(view: View) {
        startActivity(Intent(this, WithdrawHistoryActivity::class.java))
    }

    private fun onCollectClicked(view: View) {

        if (adapter.selectedPosition == -1) {
            ToastUtil.show("", "", ToastStyle.DEFAULT)
            return
        }
        if (CoinWallet.shouldShowWithdrawTip()) {
            SoundPlayer.play(R.raw.sound_withdraw_tip)
            val tipDialog = WithdrawTipDialog()
            tipDialog.setListener {
                tipDialog.dismissAllowingStateLoss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requestPinWidget()
                }
            }
            tipDialog.show(supportFragmentManager, StringCipher.decode("", ""))
            CoinWallet.markWithdrawTipShown()
        } else if (adapter.selectedPosition < adapter.items.size) {
            if (adapter.items[adapter.selectedPosition].isNewcomer || adapter.items[adapter.selectedPosition].isDaily) {
                if (CoinWallet.withdrawCount() >= 5) {
                    val w = CoinWallet.currentWalletItem()
                    if (CoinWallet.adWatchCount.value >= (w?.requiredAdCount ?: 0) && (w?.rewardAmount ?: 0) > 0 && w?.status?.completed == true) {
                        startWithdrawal()
                        return
                    }
                    WithdrawConfirmDialog.show(
                        supportFragmentManager,
                        adapter.items[adapter.selectedPosition]
                    )
                } else {
                    showCoinDialog()
                }
            } else {
                // Enough coins and withdraw info present: withdraw directly, otherwise an ad comes first
                if (CoinWallet.coinBalance.value >= adapter.items[adapter.selectedPosition].coinAmount && adapter.items[adapter.selectedPosition].withdrawInfo != null) {
                    startWithdrawal()
                } else {
                    showLoading()
                    AdLoader.getInstance().loadAd(2000, listener = object : AdLoadListener {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            hideLoading()
                            adFlyweight.show(this@CoinWidgetConfigActivity, binding.flAdContainer, object : AdShowCallback {
                                override fun onAdClosed() {
                                    showCoinDialog()
                                }
                            })
                        }

                        override fun onAdFailed() {
                            hideLoading()
                        }
                    }, scope = lifecycleScope)
                }
            }
        }
    }
    fun showExitAd() {
        EventTracker.track(StringCipher.decode("", ""))
        showLoading()
        AdLoader.getInstance().loadAd(2000, listener = object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                hideLoading()
                adFlyweight.show(this@CoinWidgetConfigActivity, binding.flAdContainer, object : AdShowCallback {
                    override fun onAdClosed() {
                        finish()
                    }
                })
            }

            override fun onAdFailed() {
                hideLoading()
                ToastUtil.show("", "", ToastStyle.DEFAULT)
            }
        }, scope = lifecycleScope)
    }
    override fun onWithdrawItemCleared() {
    }

    override fun onWithdrawItemSelected(withdrawItemData: WithdrawItemData) {
        if (CoinWallet.coinBalance.value >= withdrawItemData.coinAmount && withdrawItemData.withdrawInfo != null) {
            binding.ivWithdrawState.setImageResource(R.drawable.bg_withdraw_enabled)
            binding.tvWithdrawTip.text = StringCipher.decode("", "")
            binding.tvWithdrawTip.setTextColor(Color.parseColor(StringCipher.decode("", "")))
        } else {
            binding.ivWithdrawState.setImageResource(R.drawable.bg_withdraw_disabled)
            binding.tvWithdrawTip.setTextColor(Color.parseColor(StringCipher.decode("", "")))
            binding.tvWithdrawTip.text = "${StringCipher.decode("", "")}${(withdrawItemData.coinAmount - CoinWallet.coinBalance.value) / 100f}${""}"
        }

        adapter.notifyDataSetChanged()
        ViewVisibility.show(binding.layoutWithdrawTip)
        binding.ivWithdraw.setImageResource(R.drawable.img_withdraw_button)

    }

    @RequiresApi(26)
    fun requestPinWidget() {
        val myProvider = ComponentName(this, CoinWidgetProvider::class.java)
        if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
            AppWidgetManager.getInstance(this).requestPinAppWidget(myProvider, null, null)
            CoinWallet.markWidgetRequested()
        }
    }

    override fun onConfirm() {
        dismissHintDialog()
    }

    override fun onDismiss2() {
        dismissHintDialog()
        ToastUtil.show("", "", ToastStyle.DEFAULT)
    }

    fun showCoinReward(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            CoinRewardDialog(coinNum, this@CoinWidgetConfigActivity).show(
                supportFragmentManager, ""
            )
        }
    }
    fun updateProgressBar() {

        if (CoinWallet.isCheckInEnabled()) {
            ViewVisibility.show(binding.layoutCheckIn)
            with(binding.pbCheckIn) {
                max = 7
                progress = CheckInManager.checkInDays()
            }
            binding.tvCheckInDays.text = "${CheckInManager.checkInDays()}"

            binding.btnRefresh.setOnClickListener {
                onRefreshClicked(it)
            }
        } else {
            ViewVisibility.hide(binding.layoutCheckIn)

        }

    }

    private fun onRefreshClicked(view: View) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                updateProgressBar()
            }
        }
    }

    fun showCoinDialog() {
        if (CoinWallet.shouldPlayCoinSound()) {
            SoundPlayer.play(R.raw.sound_coin_dialog)
            CoinWallet.markCoinSoundPlayed()

        }
        val walletDialog = WalletDialog()
        walletDialog.arguments = Bundle().apply {
            putString(StringCipher.decode("", ""), CoinWallet.currentWalletItem()?.toJsonString().toString())
        }
        walletDialog.walletItemListener = object : WalletItemListener {
            override fun onWalletItemClick(walletItemData: WalletItemData?) {
                val w = CoinWallet.currentWalletItem()
                if (CoinWallet.adWatchCount.value >= (w?.requiredAdCount ?: 0) && (w?.rewardAmount ?: 0) > 0 && w?.status?.completed == true) {
                    startWithdrawal()
                    return
                }
                WithdrawConfirmDialog.show(
                    walletDialog.childFragmentManager,
                    adapter.items[if (adapter.selectedPosition != -1) adapter.selectedPosition else 0]
                )
            }

        }
        walletDialog.actionListener = object : ActivityActionListener {
            override fun attach(activity: FragmentActivity) {


                if (CoinWallet.withdrawCount() < 5) {
                    val taskDialog = CoinTaskDialog().setType(2)
                    taskDialog.setListener {
                        taskDialog.dismissAllowingStateLoss()
                    }
                    taskDialog.show(supportFragmentManager, StringCipher.decode("", ""))
                }
            }
        }
        walletDialog.show(supportFragmentManager, StringCipher.decode("", ""))
    }

    fun showInterstitialAd(isManual: Boolean) {
        AdLoader.getInstance().loadAd(1020, listener = object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                AdLoader.getInstance().preload(1020)
                adFlyweight.show(this@CoinWidgetConfigActivity, binding.flAdContainer, object : AdShowCallback {
                    override fun onAdClosed() {
                        if (isManual) {
                            showCoinDialog()
                        }
                    }
                })
            }

            override fun onAdFailed() {
                progressDialog2.dismissAllowingStateLoss()
            }

        }, scope = lifecycleScope)
    }

    fun startWithdrawal() {
        EventTracker.track(StringCipher.decode("", ""))
        if (CheckInManager.isAdRewardEnabled()) {
            recordAction(StringCipher.decode("", ""))
            val actionListener = object : ActivityActionListener {
                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackAd(StringCipher.decode("", ""))
                    AdLoader.getInstance().loadAd(2000, listener = object : AdLoadListener {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            adFlyweight.show(this@CoinWidgetConfigActivity, binding.flAdContainer, object : AdShowCallback {
                                override fun onAdClosed() {}
                            })
                        }

                        override fun onAdFailed() {}
                    }, scope = lifecycleScope)
                }
            }
            val rewardDialog = RewardAdDialog()
            rewardDialog.actionListener = actionListener
            rewardDialog.show(supportFragmentManager, StringCipher.decode("", ""))
            AdLoader.getInstance().preload(2000)
        } else {
            val tipDialog = WithdrawTipDialog()
            tipDialog.setListener {
                tipDialog.dismissAllowingStateLoss()
            }
            tipDialog.show(supportFragmentManager, StringCipher.decode("", ""))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val event = BackPressedEvent("")
        AppScopeViewModelProvider.getViewModel(EventBusCore::class.java)
            .postEvent(BackPressedEvent::class.java.name, event, 0L)
    }
}
