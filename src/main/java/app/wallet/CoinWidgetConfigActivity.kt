package app.wallet

import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.AdEventListener as AdShowCallback
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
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
import app.config.GridSpacingItemDecoration
import app.account2.UserManager as CheckInManager
import app.account2.ActionCallback as ConfirmDialogListener
import events.CoinEvent as CoinRewardEvent
import com.b.w.mobile.ui.core.R
import app.task.TaskManagerImpl
import databinding.ActivityCoinWalletBinding
import eventbus.EventBusProvider as AppScopeViewModelProvider
import eventbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.LoadingDialog
import statusbar.StatusBarUtils as StatusBarUtil
import app.util3.StringDecoder as StringCipher
import app.reward.AdCompletionMessage as TaskProgressEvent
import app.util.ToastUtils as ToastUtil
import logging.LogLevel as ToastStyle
import app.util.ViewUtils as ViewVisibility
import app.config.ResourceViewModel as WalletViewModel
import app.browser.WebActivity
import app.dialog.level.CashoutDialogFragment as WithdrawConfirmDialog
import app.wallet.WalletManager as CoinWallet
import app.wallet.WalletManager
import app.wallet.DialogHost as WithdrawTipDialog
import app.wallet.WalletListAdapter2 as WithdrawAdapter
import app.wallet.WithdrawItemCallback as WithdrawItemListener
import app.wallet.WidgetProvider as CoinWidgetProvider
import app.wallet.WithdrawalRecordActivity as WithdrawHistoryActivity
import com.b.w.mobile.ui.core.createBannerAd
import com.b.w.mobile.ui.core.createCoinTaskFragment
import app.wallet.FlagHolder as BackPressedEvent
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import Efff7f546fE.ApiError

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

    override fun onError() {}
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
        // the widget's configure activity answers with the widget's id, so the launcher keeps the widget
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)))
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
            showCoinReward(event.coin)
        }

        lifecycleScope.launchWhenCreated {
            CoinWallet.rateFlow.collect {
                binding.tvCoinAmount.text = (it.toFloat() / TaskManagerImpl.rewardCallback.progress).toString()
            }
        }
        with(binding.tvCoinAmount) {
            text = (CoinWallet.rateFlow.value.toFloat() / TaskManagerImpl.rewardCallback.progress).toString()
        }


        lifecycleScope.launchWhenCreated {
            ItemRepository.dao.observeAll().collect {
                adapter.updateItems(it, true)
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
        if (CoinWallet.coinDirty) {
            showCoinDialog()
            CoinWallet.coinDirty = false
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
        if (CoinWallet.isAutoWithdraw()) {
            SoundPlayer.play(R.raw.sound_withdraw_tip)
            val tipDialog = WithdrawTipDialog()
            tipDialog.setListener(object : WithdrawTipDialog.EmpowerListener {
                override fun confirm() {
                    tipDialog.dismissAllowingStateLoss()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        requestPinWidget()
                    }
                }

                override fun cancel() = tipDialog.dismissAllowingStateLoss()
            })
            tipDialog.show(supportFragmentManager, StringCipher.decode("", ""))
            CoinWallet.clearAutoWithdraw()
        } else if (adapter.selectedPosition < adapter.items.size) {
            if (adapter.items[adapter.selectedPosition].novice || adapter.items[adapter.selectedPosition].fakeNovice) {
                if (CoinWallet.adCount >= 5) {
                    val w = CoinWallet.firstConfig
                    if (CoinWallet.adCountFlow.value >= (w?.coin ?: 0) && (w?.remain ?: 0) > 0 && w?.additional?.canWithDraw == true) {
                        startWithdrawal()
                        return
                    }
                    WithdrawConfirmDialog.showWithdraw(
                        supportFragmentManager,
                        adapter.items[adapter.selectedPosition]
                    )
                } else {
                    showCoinDialog()
                }
            } else {
                // Enough coins and withdraw info present: withdraw directly, otherwise an ad comes first
                if (CoinWallet.rateFlow.value >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].flag != null) {
                    startWithdrawal()
                } else {
                    showLoading()
                    AdLoader.getInstance().loadAd(2000, adFallOutCallback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            hideLoading()
                            adFlyweight.show(this@CoinWidgetConfigActivity, binding.flAdContainer, object : AdShowCallback {
                                override fun onAdDismissed() {
                                    showCoinDialog()
                                }

                                override fun onAdShown() {}

                                override fun onAdError(adError: ApiError) {}

                                override fun onReward(
                                    uuid: String, slotId: Int, platformId: Int, adId: String,
                                    price: Long, adActivityTime: Long, requestId: String
                                ) {}
                            })
                        }

                        override fun onTimeout() {
                            hideLoading()
                        }
                    }, coroutineScope = lifecycleScope)
                }
            }
        }
    }
    fun showExitAd() {
        EventTracker.track(StringCipher.decode("", ""))
        showLoading()
        AdLoader.getInstance().loadAd(2000, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                hideLoading()
                adFlyweight.show(this@CoinWidgetConfigActivity, binding.flAdContainer, object : AdShowCallback by RewardAdListener(this@CoinWidgetConfigActivity, this@CoinWidgetConfigActivity) {
                    override fun onAdDismissed() {
                        finish()
                    }
                })
            }

            override fun onTimeout() {
                hideLoading()
                ToastUtil.show("", "", ToastStyle.DEFAULT)
            }
        }, coroutineScope = lifecycleScope)
    }
    override fun onItemSelected(withdrawItemData: WithdrawItem) {
        if (CoinWallet.rateFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.ivWithdrawState.setImageResource(R.drawable.bg_withdraw_enabled)
            binding.tvWithdrawTip.text = StringCipher.decode("", "")
            binding.tvWithdrawTip.setTextColor(Color.parseColor(StringCipher.decode("", "")))
        } else {
            binding.ivWithdrawState.setImageResource(R.drawable.bg_withdraw_disabled)
            binding.tvWithdrawTip.setTextColor(Color.parseColor(StringCipher.decode("", "")))
            binding.tvWithdrawTip.text = "${StringCipher.decode("", "")}${(withdrawItemData.cash - CoinWallet.rateFlow.value) / 100f}${""}"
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
            CoinWallet.markRewardClaimed()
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
            createCoinTaskFragment(coinNum).show(
                supportFragmentManager, ""
            )
        }
    }
    fun updateProgressBar() {

        if (CoinWallet.isWithdrawDone()) {
            ViewVisibility.show(binding.layoutCheckIn)
            with(binding.pbCheckIn) {
                max = 7
                progress = CheckInManager.getDayCount()
            }
            binding.tvCheckInDays.text = "${CheckInManager.getDayCount()}"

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
        if (CoinWallet.isFlagXx()) {
            SoundPlayer.play(R.raw.sound_coin_dialog)
            CoinWallet.clearFlagXx()

        }
        val walletDialog = createBannerAd()
        walletDialog.arguments = Bundle().apply {
            putString(StringCipher.decode("", ""), CoinWallet.firstConfig?.nodeToJson().toString())
        }
        walletDialog.delegate = object : WalletItemCallback {
            override fun onWalletItemSelected(walletItemData: WalletState?) {
                val w = CoinWallet.firstConfig
                if (CoinWallet.adCountFlow.value >= (w?.coin ?: 0) && (w?.remain ?: 0) > 0 && w?.additional?.canWithDraw == true) {
                    startWithdrawal()
                    return
                }
                WithdrawConfirmDialog.showWithdraw(
                    walletDialog.childFragmentManager,
                    adapter.items[if (adapter.selectedPosition != -1) adapter.selectedPosition else 0]
                )
            }

        }
        walletDialog.setDismissListener2(object : ActivityActionListener {
            override fun attach(activity: FragmentActivity) {


                if (CoinWallet.adCount < 5) {
                    val taskDialog = AdLoadingFragment().newInstance(2)
                    taskDialog.setListener(ExitDialogCallback(this@CoinWidgetConfigActivity, taskDialog))
                    taskDialog.show(supportFragmentManager, StringCipher.decode("", ""))
                }
            }
        })
        walletDialog.show(supportFragmentManager, StringCipher.decode("", ""))
    }

    fun showInterstitialAd(isManual: Boolean) {
        AdLoader.getInstance().loadAd(1020, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                AdLoader.getInstance().preload(1020)
                adFlyweight.show(this@CoinWidgetConfigActivity, binding.flAdContainer, object : AdShowCallback by AdLoadListener(this@CoinWidgetConfigActivity, isManual) {
                    override fun onAdDismissed() {
                        if (isManual) {
                            showCoinDialog()
                        }
                    }
                })
            }

            override fun onTimeout() {
                progressDialog2.dismissAllowingStateLoss()
            }

        }, coroutineScope = lifecycleScope)
    }

    fun startWithdrawal() {
        EventTracker.track(StringCipher.decode("", ""))
        if (CheckInManager.isLoggedIn()) {
            showHintDialog(StringCipher.decode("", ""))
            val actionListener = object : ActivityActionListener {
                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackAd(StringCipher.decode("", ""))
                    AdLoader.getInstance().loadAd(2000, adFallOutCallback = app.wallet.AdLoadListener(this@CoinWidgetConfigActivity), coroutineScope = lifecycleScope)
                }
            }
            val rewardDialog = RewardAdDialog()
            rewardDialog.attachListener = actionListener
            rewardDialog.show(supportFragmentManager, StringCipher.decode("", ""))
            AdLoader.getInstance().preload(2000)
        } else {
            val tipDialog = WithdrawTipDialog()
            tipDialog.setListener(ConfirmListener(tipDialog))
            tipDialog.show(supportFragmentManager, StringCipher.decode("", ""))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val event = BackPressedEvent("")
        AppScopeViewModelProvider.getViewModel(EventBusCore::class.java)
            .postEvent(BackPressedEvent::class.java.name, event, 0L)
    }

    /**
     * Receives ad events for a [CoinWidgetConfigActivity].
     */
    class AdLoadListener(
        private val activity: CoinWidgetConfigActivity,
        private val shouldShowDialog: Boolean
    ) : AdEventListener {

        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            ArgumentChecker.checkArguments(
                "",
                "",
                uuid,
                "",
                "",
                adId,
                "",
                "",
                requestId,
            )

            if (shouldShowDialog) {
                activity.showCoinDialogFor()
            }
        }

        override fun onAdError(adError: ApiError) { }

        override fun onAdDismissed() = activity.progressDialog2.dismissAllowingStateLoss()

        override fun onAdShown() { }

    }
}
