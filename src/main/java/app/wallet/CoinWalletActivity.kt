package app.wallet

import app.task.TaskManagerImpl

import app.wallet.DialogHost as EmpowerFragment
import ads.flyweight.AdEventListener as AdLifecycleCallback
import ads.flyweight.AdLoader as AdRenderer
import com.b.w.mobile.ui.core.createCashOutFragment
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
import ads.action.EventTracker as AnalyticsTracker
import auth.WxLoginManager as AuthHandler
import auth.AuthResult
import app.browser.BrowserActivity
import app.dialog.level.CashoutDialogFragment
import events.CoinEvent
import app.config.AttachListener
import app.config.BaseBindingDialogFragment as BaseDialog
import app.config.BaseDialogActivity
import app.config.GridSpacingItemDecoration as GridSpacingDecoration
import app.config.LifecycleScopes
import app.databinding.ActivityBinding
import app.dialog.LoadingDialog2
import eventbus.EventBusCore
import eventbus.EventBusProvider as ScopeViewModelProvider
import app.launch.SplashViewModel
import app.task.TaskManagerImpl as ConfigHolder
import app.sound.SoundManager as Sounds
import app.util3.StringDecoder
import app.util.ToastUtils
import statusbar.StatusBarUtils as WindowHelper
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
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdReporter
import Efff7f546fE.ApiError
import app.animdialog.AdLogger
import app.config.BaseDialogActivity as BaseActivity
import app.reward.task.AdRecord
import app.task.TaskManager
import ads.action.EventTracker
import ads.view.AdDialogHelper
import auth.WxLoginManager
import eventbus.EventBusProvider as EventBus
import eventbus.EventBus as RewardService
import android.text.Html
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.b.w.mobile.ui.core.createCoinTaskFragment
import app.wallet.Placeholder as RewardOverlay
import app.ads.overlay.AdLoader as EventPoster
import eventbus.EventBusProvider as ServiceLocator
import app.util.ToastUtils as ToastHelper
import app.wallet.Placeholder as NoviceWithdrawEvent
import app.util.roundDouble as roundLong
import app.ads.overlay.RemainingAdsDialogFragment
import app.ads.overlay.WithdrawDialog

class CoinWalletActivity : BaseDialogActivity(), WithdrawItemCallback, ActionCallback {
    var appWidgetManager: AppWidgetManager? = null
    val viewModel: SplashViewModel by viewModels()
    val binding: ActivityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBinding.inflate(layoutInflater)
    }

    override fun createBinding() = binding

    override fun viewModel() = viewModel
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
                    object : ActionCallback by this@CoinWalletActivity {
                        override fun onConfirm() = showCashOutDialog()
                    }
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
                binding.rateText.text = (it.toFloat() / ConfigHolder.rewardCallback.progress).toString()
            }
        }
        binding.rateText.setText((WalletManager.rateFlow.value.toFloat() / ConfigHolder.rewardCallback.progress).toString())
        lifecycleScope.launchWhenCreated {
            ItemRepository.dao.observeAll().collect {
                coinAdapter.updateItems(it, true)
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
    override fun pageName(): String {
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
        LifecycleScopes.lifecycleScopeOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            ProcessLifecycleOwner.get(),
            ProcessLifecycleOwner.get()
        ).launch(Dispatchers.IO) {
            UserManager.updateDailyCounter()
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
                    if (manager.adCount >= 5) {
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
                        AdLoader.instance.loadAd(2000, adFallOutCallback = object : AdCallback {
                            override fun onAdLoaded(adFlyweight: AdRenderer) {
                                hideLoading()
                                adFlyweight.show2(this@CoinWalletActivity, binding.adLayout, object : AdLifecycleCallback {
                                    override fun onAdDismissed() {
                                    }

                                    override fun onAdError(adError: ApiError) {
                                    }

                                    override fun onAdShown() {
                                    }

                                    override fun onReward(
                                        uuid: String, slotId: Int, platformId: Int, adId: String,
                                        price: Long, adActivityTime: Long, requestId: String
                                    ) {
                                        showWalletDialog()
                                    }
                                })
                            }

                            override fun onTimeout() {
                                hideLoading()
                            }
                        }, coroutineScope = lifecycleScope)
                    }
                }
            }
        } else {
            Sounds.play(R.raw.withdraw_sound)
            val empowerFragment = EmpowerFragment()
            empowerFragment.setListener(ConfirmListener(empowerFragment))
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
        if (manager.isFlagXx()) {
            Sounds.play(R.raw.wallet_sound)
            manager.clearFlagXx()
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
                CashoutDialogFragment.showWithdraw(dialog.childFragmentManager, coinAdapter.items.get(coinAdapter.selectedPosition))
            }
        }
        dialog.setDismissListener2(object : AttachListener {
            override fun attach(activity: FragmentActivity) {
                if (WalletManager.adCount < 5) {
                    loadInterstitialAd(false)
                }
            }
        })
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    fun loadInterstitialAd(showAfterLoad: Boolean) {
        AdLoader.instance.loadAd(1020, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                binding.adLayout.let {
                    adFlyweight.show2(this@CoinWalletActivity, it, object : AdLifecycleCallback {
                        override fun onAdDismissed() {
                            promptDialog.dismissAllowingStateLoss()
                            if (showAfterLoad) {
                                showWalletDialog()
                            }
                        }

                        override fun onAdError(adError: ApiError) {
                            promptDialog.dismissAllowingStateLoss()
                            if (showAfterLoad) {
                                showWalletDialog()
                            }
                        }

                        override fun onAdShown() {
                        }

                        override fun onReward(
                            uuid: String, slotId: Int, platformId: Int, adId: String,
                            price: Long, adActivityTime: Long, requestId: String
                        ) {
                            if (showAfterLoad) {
                                ShowDialogLambda(this@CoinWalletActivity)()
                            }
                        }
                    })
                }
            }

            override fun onTimeout() {
                promptDialog.dismissAllowingStateLoss()
            }

        }, coroutineScope = lifecycleScope)
    }

    fun showCashOutDialog() {
        AnalyticsTracker.trackOpen(StringDecoder.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHintDialog(StringDecoder.decode("", ""))
            val attachListener = object : AttachListener {
                override fun attach(activity: FragmentActivity) {
                    AnalyticsTracker.trackShow(StringDecoder.decode("", ""))
                    AdLoader.instance.loadAd(2000, adFallOutCallback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdRenderer) {
                            adFlyweight.show2(this@CoinWalletActivity, binding.adLayout, object : AdLifecycleCallback {
                                override fun onAdDismissed() {
                                }

                                override fun onAdError(adError: ApiError) {
                                }

                                override fun onAdShown() {
                                }

                                override fun onReward(
                                    uuid: String, slotId: Int, platformId: Int, adId: String,
                                    price: Long, adActivityTime: Long, requestId: String
                                ) {
                                }

                            })
                        }

                        override fun onTimeout() {
                        }

                    }, coroutineScope = lifecycleScope)
                }
            }
            val dialog: BaseDialog<*> = createCashOutFragment(null)
            dialog.attachListener = attachListener
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        } else {
            val empowerFragment = EmpowerFragment()
            empowerFragment.setListener(ConfirmListener(empowerFragment))
            empowerFragment.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    object PresenterFactory : Function0<LoadingDialog2> {
        override fun invoke() = LoadingDialog2()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    private class AdLoadListener(private val activity: CoinWalletActivity) :
        AdCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {

            activity.hideLoading()
            val mContainer = activity.binding.adContainer

            adFlyweight.show2(activity, mContainer, object : AdEventListener {
                override fun onReward(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String
                ) {
                    AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)

                    activity.hideLoading()

                    activity.showHintDialog(StringDecoder.decode("", ""))
                    TaskManagerImpl.reportTask(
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

                    val overlay = RewardOverlay()
                    val service = EventBus.instance.get(RewardService::class.java)
                    val name = RewardOverlay::class.java.name
                    EventPoster.loadAd("", "", name, service, name, overlay, 0L)

                }


                override fun onAdError(adError: ApiError) {
                    AdLogger.log("", "", ToastUtils)
                }

                override fun onAdShown() {

                }

                override fun onAdDismissed() {

                }


            })

        }

        override fun onTimeout() {

            AdLogger.log("", "", ToastUtils)
            activity.hideLoading()

        }

    }//end class AdLoadListener

    private class ViewModelFactoryProvider(private val activity: ComponentActivity) :
        Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    private class ViewModelStoreProvider(private val activity: ComponentActivity) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

    private class CreationExtrasProvider(
        private val extrasProducer: Function0<CreationExtras>?,
        private val activity: ComponentActivity
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }

    private class DialogAdListener(
        private val activity: CoinWalletActivity,
        private val showWallet: Boolean
    ) :
        AdEventListener {
        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
            if (showWallet) {
                activity.showWalletDialog()
            }
        }

        override fun onAdError(adError: ApiError) {

        }

        override fun onAdShown() {

        }

        override fun onAdDismissed() {
            activity.promptDialog.dismissAllowingStateLoss()
        }

    }

    private fun showCoinDialog(coinNum: Int) {
        lifecycleScope.launch {
            val fragment = createCoinTaskFragment(coinNum)
            supportFragmentManager.let {
                AdDialogHelper.showAdDialog("", "", it, "", "", fragment, it)
            }
        }
    }

    class AdShowCallback(private val activity: CoinWalletActivity) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            EventTracker.trackView(StringDecoder.decode("", ""))
            adFlyweight.show(
                activity,
                activity.binding.adContainer,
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
                        EventTracker.trackFailure(StringDecoder.decode("", ""))
                        if (activity.coinAdapter.selectedPosition < activity.coinAdapter.items.size) {
                            WalletManager.withdraw(
                                activity.coinAdapter.items[activity.coinAdapter.selectedPosition],
                                object : WithdrawListener {
                                    override fun onResult(
                                        withdrawErrorCode: WithdrawErrorCode,
                                        withdrawItemData: WithdrawItem
                                    ) {
                                        EventTracker.trackClick(StringDecoder.decode("", ""))
                                        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                                            activity.dismissHintDialog()
                                            activity.let {
                                                val reward = (withdrawItemData.cash / TaskManagerImpl.rewardCallback.rate).toDouble().roundLong(1)
                                                    .toString()
                                                createCashOutFragment(
                                                    reward
                                                ).show(
                                                    it.supportFragmentManager,
                                                    StringDecoder.decode("", "")
                                                )
                                            }
                                            if (activity.coinAdapter.items[activity.coinAdapter.selectedPosition].fakeNovice) {
                                                WalletManager.decreaseAdCount()
                                                // Events are posted under their class name as key
                                                val coinEvent = CoinEvent("", 0)
                                                ServiceLocator.get(RewardService::class.java)
                                                    .post(CoinEvent::class.java.name, coinEvent, 0L)
                                                val noviceEvent = NoviceWithdrawEvent()
                                                ServiceLocator.get(RewardService::class.java)
                                                    .post(NoviceWithdrawEvent::class.java.name, noviceEvent, 0L)
                                            }
                                        } else {
                                            EventTracker.trackClick(StringDecoder.decode("", ""))
                                            activity.dismissHintDialog()
                                            ToastHelper.showToast(
                                                "",
                                                "",
                                                ToastUtils
                                            )
                                        }
                                    }
                                })
                        } else {
                            EventTracker.trackClick(StringDecoder.decode("", ""))
                            activity.dismissHintDialog()
                            ToastHelper.showToast(
                                "",
                                "",
                                ToastUtils
                            )
                        }
                    }

                    override fun onAdDismissed() {
                    }

                    override fun onAdShown() {
                    }

                    override fun onAdError(adError: ApiError) {
                        activity.dismissHintDialog()
                        ToastHelper.showToast(
                            "",
                            "",
                            ToastUtils
                        )
                    }
                })
        }

        override fun onTimeout() {
            EventTracker.trackView(StringDecoder.decode("", ""))
            activity.dismissHintDialog()
            ToastHelper.showToast(
                "",
                "",
                ToastUtils
            )
        }
    }

    class ShowDialogLambda(private val activity: CoinWalletActivity) {

        operator fun invoke() {
            val users = UserManager
            if (users.getDayCount() >= 7) {
                if (users.isLoggedIn()) {
                    val withdrawDialog = WithdrawDialog()
                    withdrawDialog.show(
                        activity.supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                } else {
                    EmpowerFragment().apply {
                        listener = ConfirmListener(this)
                        show(
                            this@ShowDialogLambda.activity.supportFragmentManager, StringDecoder.decode("", "")
                        )
                    }
                }
            } else {
                RemainingAdsDialogFragment().apply {
                    dismissListener = PermissionCallback(this@ShowDialogLambda.activity)
                    show(
                        this@ShowDialogLambda.activity.supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                }
            }
        }
    }
}
