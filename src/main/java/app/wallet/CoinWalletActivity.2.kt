package app.wallet

import ads.flyweight.AdLifecycleCallback
import ads.flyweight.AdRenderer
import ads.flyweight.AdSlot
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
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
import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.wallet.AnalyticsTracker
import app.auth.AuthHandler
import auth.AuthResult
import app.browser.BrowserActivity
import app.dialog.level.CashoutDialogFragment
import app.coin.CoinEvent
import app.config.AttachListener
import app.config.BaseDialog
import app.config.BaseDialogActivity
import app.config.GridSpacingDecoration
import app.config.LifecycleScopes
import app.databinding.ActivityBinding
import app.dialog.LoadingDialog2
import app.eventbus.EventBusCore
import app.eventbus.ScopeViewModelProvider
import app.launch.SplashViewModel
import app.settings.ConfigHolder
import app.sound.Sounds
import app.util3.StringDecoder
import app.util.ToastUtils
import app.ui.WindowHelper
import app.util.AppContext
import app.util.setGone
import app.util.setVisible
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createBannerAd
import com.b.w.mobile.ui.core.currentTag
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoinWalletActivity : BaseDialogActivity(), WithdrawItemCallback, ActionCallback {
    var appWidgetManager: AppWidgetManager? = null
    override val viewModel: SplashViewModel by viewModels()
    override val binding: ActivityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBinding.inflate(layoutInflater)
    }
    val promptDialog: LoadingDialog2 by lazy {
        LoadingDialog2()
    }
    override fun initViews() {
        WindowHelper.applyScreenOrientation(this, true)
        (binding.closeButton.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            resources.getDimension(R.dimen.close_button_margin).toInt(),
            (resources.getDimension(R.dimen.close_button_margin) + WindowHelper.getStatusBarHeight(this@CoinWalletActivity)).toInt(),
            0,
            0
        )
        appWidgetManager = AppWidgetManager.getInstance(this)
        AdLoader.instance.cancelAd(2000)
        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }
        binding.infoButton.setOnClickListener {
            onInfoClicked(it)
        }
        binding.historyButton.setOnClickListener {
            onOpenHistoryClicked(it)
        }
        if (currentVariant() == StringDecoder.decode("", "")) {
            binding.sloganView.setVisible()
            binding.progressBar.max = 7
            binding.progressBar.progress = UserManager.getDayCount()
            binding.progressText.text = UserManager.getDayCount().toString()
            binding.refreshButton.setOnClickListener {
                onRefreshClicked(it)
            }
        } else {
            binding.sloganView.setGone()
        }
        ScopeViewModelProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { result: AuthResult ->
            if (currentTag() == StringDecoder.decode("", "")) {
                AuthHandler.handleAuthResponse(
                    this@CoinWalletActivity,
                    result,
                    { showCashOutDialog() }
                )
            } else {
                AuthHandler.handleAuthResponse(
                    this@CoinWalletActivity,
                    result,
                    null
                )
            }
        }
        lifecycleScope.launchWhenCreated {
            WalletManager.rateFlow.collect {
                binding.rateText.text = (it.toFloat() / ConfigHolder.getRewardCallback().progress).toString()
            }
        }
        binding.rateText.setText((WalletManager.rateFlow.value.toFloat() / ConfigHolder.getRewardCallback().progress).toString())
        lifecycleScope.launchWhenCreated {
            ItemRepository.walletDao().itemsFlow().collect {
                coinAdapter.items = it
                coinAdapter.notifyDataSetChanged()
            }
        }
        binding.recyclerView.adapter = coinAdapter
        val spacing = resources.getDimension(R.dimen.item_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                2,
                spacing,
                spacing,
                false
            )
        )
        binding.collectButton.setOnClickListener {
            onCollectClicked(it)
        }
        lifecycleScope.launch {
            if (!WalletManager.isAdEnabled()) {
                delay(1000)
                loadInterstitialAd(true)
            } else {
                if (currentTag() != StringDecoder.decode("", "")) {
                    promptDialog.show(
                        supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                    delay(1000)
                    loadInterstitialAd(true)
                } else {
                    delay(2000)
                    loadInterstitialAd(false)
                }
                WalletManager.clearAdEnabled()
            }
        }
        ScopeViewModelProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            CoinEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: CoinEvent ->
            lifecycleScope.launch {
                awardCoinsWhenResumed(event.coin)
            }
        }
    }
    val coinAdapter: WalletListAdapter2 by lazy {
        WalletListAdapter2(this, this)
    }
    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget() {
        val myProvider = ComponentName(this, WidgetProvider::class.java)
        if (appWidgetManager != null && appWidgetManager!!.isRequestPinAppWidgetSupported) {
            AppWidgetManager.getInstance(this).requestPinAppWidget(
                myProvider, null, null
            )
            WalletManager.markRewardClaimed()
        }
    }

    override fun onItemSelected(withdrawItemData: WithdrawItem) {
        if ((WalletManager.rateFlow.value >= withdrawItemData.cash) && (withdrawItemData.flag != null)) {
            binding.withdrawHint.setGone()
        } else {
            binding.withdrawHint.setVisible()
        }
        coinAdapter.notifyDataSetChanged()
    }

    override fun onError() {
    }

    override fun onDismiss2() {
        dismissHintDialog()
        ToastUtils.show("", "", AppContext)
    }

    override fun onRetry() {
    }

    override fun onConfirm() {
        dismissHintDialog()
    }
    private fun onCloseClicked(view: View) {
        finish()
    }
    private fun onInfoClicked(view: View) {
        BrowserActivity.start(
            this@CoinWalletActivity,
            StringDecoder.decode("", "")
        )
    }
    private fun onOpenHistoryClicked(view: View) {
        startActivity(Intent(this, WithdrawalRecordActivity::class.java))
    }
    private fun onRefreshClicked(view: View) {
        LifecycleScopes.scopeOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            ProcessLifecycleOwner.get(),
            ProcessLifecycleOwner.get()
        ).launch(Dispatchers.IO) {
            UserManager.refreshDayFlow(true)
            withContext(Dispatchers.Main) {
                binding.progressBar.progress = UserManager.getDayCount()
                binding.progressText.text = UserManager.getDayCount().toString()
            }
        }
    }
    private fun onCollectClicked(view: View) {
        val manager = WalletManager
        if (!manager.isAutoWithdraw()) {
            val index = coinAdapter.selectedPosition
            if (index < coinAdapter.items.size) {
                val data = coinAdapter.items.get(index)
                if (data.fakeNovice || data.novice) {
                    if (manager.getAdCount() >= 5) {
                        val config = manager.firstConfig
                        // Cash out directly once enough ads were watched and the first config allows it
                        if (config != null && WalletManager.adCountFlow.value >= config.coin
                            && (manager.firstConfig?.remain ?: 0) > 0
                            && manager.firstConfig?.additional?.canWithDraw == true
                        ) {
                            showCashOutDialog()
                            return
                        }
                        CashoutDialogFragment.showWithdraw(supportFragmentManager, data)
                    } else {
                        showWalletDialog()
                    }
                } else {
                    if ((WalletManager.rateFlow.value >= data.cash) && (data.flag != null)) {
                        showCashOutDialog()
                    } else {
                        showProgressDialog()
                        AdLoader.instance.loadAd(2000, callback = object : AdCallback {
                            override fun onAdLoaded(adFlyweight: AdRenderer) {
                                hideLoading()
                                AdLoader.instance.cancelAd(2000)
                                adFlyweight.show2(this@CoinWalletActivity, binding.adLayout, object : AdLifecycleCallback {
                                    override fun onAdClosed() {
                                    }

                                    override fun onAdLoadError(adInfo: AdSlot?, code: Int, message: String?) {
                                    }
                                })
                            }

                            override fun onTimeout() {
                                hideLoading()
                            }
                        }, scope = lifecycleScope)
                    }
                }
            }
        } else {
            Sounds.play(R.raw.withdraw_sound)
            val empowerFragment = EmpowerFragment()
            empowerFragment.listener = { empowerFragment.dismissAllowingStateLoss() }
            empowerFragment.show(supportFragmentManager, StringDecoder.decode("", ""))
            manager.clearAutoWithdraw()
        }

    }

    fun awardCoinsWhenResumed(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            showWalletDialog()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ScopeViewModelProvider.getViewModel(EventBusCore::class.java)
            .postEvent(FlagHolder::class.java.name, FlagHolder(""), 0L)
    }

    fun showWalletDialog() {
        val manager = WalletManager
        if (manager.isWalletSoundPending()) {
            Sounds.play(R.raw.wallet_sound)
            manager.clearWalletSoundPending()
        }
        val dialog = createBannerAd()
        val args = Bundle()
        args.putString(StringDecoder.decode("", ""), manager.firstConfig?.nodeToJson().toString())
        dialog.arguments = args
        dialog.delegate = object : WalletItemCallback {
            override fun onWalletItemSelected(walletItemData: WalletState?) {
                val manager = WalletManager
                val config = manager.firstConfig
                if (config != null && WalletManager.adCountFlow.value >= config.coin
                    && (manager.firstConfig?.remain ?: 0) > 0
                    && manager.firstConfig?.additional?.canWithDraw == true
                ) {
                    showCashOutDialog()
                    return
                }
                if (coinAdapter.selectedPosition >= coinAdapter.items.size) return
                CashoutDialogFragment.showWithdraw(dialog.childFragmentManager, coinAdapter.items.get(coinAdapter.selectedPosition))
            }
        }
        dialog.setDismissListener2(object : AttachListener {
            override fun attach(activity: FragmentActivity) {
                if (WalletManager.getAdCount() < 5) {
                    loadInterstitialAd(false)
                }
            }
        })
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    fun loadInterstitialAd(showAfterLoad: Boolean) {
        AdLoader.instance.loadAd(1020, callback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                AdLoader.instance.cancelAd(1020)
                binding.adLayout.let {
                    adFlyweight.show2(this@CoinWalletActivity, it, object : AdLifecycleCallback {
                        override fun onAdClosed() {
                            promptDialog.dismissAllowingStateLoss()
                            if (showAfterLoad) {
                                showWalletDialog()
                            }
                        }

                        override fun onAdLoadError(adInfo: AdSlot?, code: Int, message: String?) {
                            promptDialog.dismissAllowingStateLoss()
                            if (showAfterLoad) {
                                showWalletDialog()
                            }
                        }
                    })
                }
            }

            override fun onTimeout() {
                promptDialog.dismissAllowingStateLoss()
            }

        }, scope = lifecycleScope)
    }

    fun showCashOutDialog() {
        AnalyticsTracker.trackOpen(StringDecoder.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHintDialog(StringDecoder.decode("", ""))
            val attachListener = object : AttachListener {
                override fun attach(activity: FragmentActivity) {
                    AnalyticsTracker.trackShow(StringDecoder.decode("", ""))
                    AdLoader.instance.loadAd(2000, callback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdRenderer) {
                            AdLoader.instance.cancelAd(2000)
                            adFlyweight.show2(this@CoinWalletActivity, binding.adLayout, object : AdLifecycleCallback {
                                override fun onAdClosed() {
                                }

                                override fun onAdLoadError(adInfo: AdSlot?, code: Int, message: String?) {
                                }

                            })
                        }

                        override fun onTimeout() {
                        }

                    }, scope = lifecycleScope)
                }
            }
            val dialog: BaseDialog = CashOutDialog()
            dialog.attachListener = attachListener
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            AdLoader.instance.cancelAd(2000)
        } else {
            val empowerFragment = EmpowerFragment()
            empowerFragment.listener = { empowerFragment.dismissAllowingStateLoss() }
            empowerFragment.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
