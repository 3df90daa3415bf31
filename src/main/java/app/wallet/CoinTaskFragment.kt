package app.wallet

import app.ads.overlay.WithdrawDialog
import app.wallet.DialogHost as EmpowerFragment
import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import ads.action.EventTracker
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import auth.WxLoginManager as ActivityRouter
import auth.AuthResult as AuthResultEvent
import app.browser.BrowserActivity
import app.dialog.level.CashoutDialogFragment
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.currentVariant
import app.config.AttachListener as AttachCallback
import app.config.BaseBindingDialogFragment
import app.config.BaseDialogActivity
import app.config.GridSpacingItemDecoration as GridSpacingDecoration
import app.config.WalletBindingDialogFragment as WalletDialogBase
import app.config.LifecycleScopes.lifecycleScopeOf
import databinding.CoinTaskBinding
import app.dialog.LoadingDialog2
import eventbus.EventBusCore
import eventbus.EventBusProvider
import events.CoinEvent
import ads.flyweight.AdLoader as AdRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.sound.SoundManager
import app.util3.Strings
import app.task.TaskManager
import app.util.ToastUtils as ToastHelper
import logging.LogLevel.DEFAULT as ToastStyle
import app.util.ViewUtils.setGone
import app.util.ViewUtils.setVisible
import app.util.windowFocusFlow
import app.ads.overlay.ProgressCalculator.calculate
import app.ads.overlay2.textAnimator
import app.launch.DeviceIntents
import app.animdialog.AdLogger
import statusbar.setStatusBarColor
import app.task.TaskManagerImpl
import app.util.ToastUtils
import auth.WxLoginManager
import kotlinx.coroutines.flow.FlowCollector
import eventbus.EventBus
import eventbus.EventBusHolder
import logging.LogLevel as ToastType
import app.util.roundDouble as formatCount
import app.config.AttachListener
import app.config.BaseBindingFragment
import app.ads.overlay.AdLoader as EventPoster
import app.reward.task.AdRecord
import app.util3.StringDecoder
import app.display.ScreenUtils
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import com.b.w.mobile.ui.core.createCashOutFragment
import eventbus.EventBus as Bus
import app.util.AppContext
import app.task.TaskManagerImpl as ConfigHolder
import app.wallet.Placeholder as AdRewardEvent
import app.wallet.Placeholder
import app.wallet.WalletAdLoadCallback as WalletAdCallback

class CoinTaskFragment : BaseBindingDialogFragment<CoinTaskBinding>(),
    WithdrawItemCallback, ActionCallback {

    var appWidgetManager2: AppWidgetManager? = null
    val dialog4 by lazy { LoadingDialog2() }
    val adapter by lazy { WalletListAdapter2(requireActivity(), this) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoinTaskBinding {
        return CoinTaskBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        appWidgetManager2 = AppWidgetManager.getInstance(requireActivity())

        lifecycleScope.launch {
            binding.adContainer?.windowFocusFlow()?.collect {
                binding.adContainer.setBackgroundColor(if (it) Color.WHITE else Color.TRANSPARENT)
            }
        }

        AdLoader.instance.preloadAd(2000)
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.rulesButton.setOnClickListener { onRulesClick(it) }
        binding.recordButton.setOnClickListener { onRecordClick(it) }

        val authHandler: (AuthResultEvent) -> Unit = { event ->
            ActivityRouter.handleAuthResponse(
                requireActivity() as BaseDialogActivity, event,
                ActivityCallbackListener(this)
            )
        }
        EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this, AuthResultEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false, authHandler
        )

        lifecycleScope.launchWhenCreated {
            WalletManager.rateFlow.collect {
                binding.coinValueText.text =
                    ((1f * it) / TaskManagerImpl.rewardCallback.progress).toString()
            }
        }
        binding.coinValueText.text =
            (WalletManager.rateFlow.value.toFloat() / TaskManagerImpl.rewardCallback.progress).toString()

        lifecycleScope.launchWhenCreated {
            ItemRepository.dao.observeAll().collect {
                adapter.updateItems(it, true)
            }
        }
        binding.recyclerView.adapter = adapter
        val spacing = resources.getDimension(R.dimen.grid_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(2, spacing, spacing, false)
        )
        binding.collectButton.setOnClickListener { onCollectClick(it) }

        if (WalletManager.coinDirty) {
            showWithdrawSheet()
            WalletManager.coinDirty = false
        }else{
            lifecycleScope.launch {
                delay(2000)
                loadRewardAd(false)
            }
        }
        setupProgressBar()
        val coinHandler: (CoinEvent) -> Unit = { event ->
            lifecycleScope.launch {
                onTaskCompleted(event)
            }
        }
        EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this, CoinEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, false, coinHandler
        )
    }

    @RequiresApi(26)
    fun requestPinWidget() {
        val provider = ComponentName(requireActivity(), WidgetProvider::class.java)
        if (appWidgetManager2?.isRequestPinAppWidgetSupported == true) {
            AppWidgetManager.getInstance(requireActivity()).requestPinAppWidget(provider, null, null)
            WalletManager.markRewardClaimed()
        }
    }

    fun addCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            val txs = WalletManager.getTransactions()
            txs.add(CoinRecord(TRANSACTION_TYPE_GAIN, coinNum, WalletManager.getWalletPending() + coinNum))
            WalletManager.setTransactions(txs)
            WalletManager.setPending(WalletManager.getWalletPending() + coinNum)
        }
    }

    // the same calls under the names the listeners use
    fun addCoinsOf(coinNum: Int) = addCoins(coinNum)

    fun loadRewardAdOf(direct: Boolean) = loadRewardAd(direct)

    // the text the share button hands to the share sheet
    private fun shareText(): String = Strings.decode("", "")

    fun setupProgressBar() {
        if (WalletManager.isWithdrawDone()) {
            setVisible(binding.successBlock)
            val progressBar: ProgressBar = binding.progressBar
            progressBar.max = 7
            progressBar.progress = UserManager.getDayCount()
            binding.progressText.text = UserManager.getDayCount().toString()

            binding.shareButton.setOnClickListener { onShareClick(it) }
        } else {
            setGone(binding.successBlock)
        }
    }

    fun showWithdrawSheet() {
        if (WalletManager.isFlagXx()) {
            SoundManager.play(R.raw.sheet_sound)
            WalletManager.clearFlagXx()
        }
        val rewardDialog: WalletDialogBase<*> = RewardDialog()
        val bundle = Bundle()
        bundle.putString(
            Strings.decode("", ""),
            WalletManager.firstConfig?.nodeToJson().toString()
        )
        rewardDialog.arguments = bundle
        rewardDialog.delegate = object : WalletItemCallback {
            override fun onWalletItemSelected(walletItemData: WalletState?) {
                val config = WalletManager.firstConfig
                if (config != null &&
                    WalletManager.adCountFlow.value >= config.coin
                    && (WalletManager.firstConfig?.remain ?: 0) > 0
                    && WalletManager.firstConfig?.additional?.canWithDraw == true
                ) {
                    showRewardFlow()
                    return
                }
                CashoutDialogFragment.showWithdraw(rewardDialog.childFragmentManager, adapter.items[if (adapter.selectedPosition == -1) 0 else adapter.selectedPosition])
            }
        }
        rewardDialog.dismissListener = AdLimitGate(rewardDialog, this)
        rewardDialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
    }

    fun loadRewardAd(direct: Boolean) {
        // Slot 1022 is used once when the matching variant has the ad flag set, otherwise 1020
        val matchesVariant = currentVariant() == Strings.decode("", "")
        var slot = 1020
        if (matchesVariant) {
            if (WalletManager.isAdEnabled()) {
                slot = 1022
            }
            WalletManager.clearAdEnabled()
        }
        AdLoader.instance.loadAd(
            slot,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdRenderer) {
                    AdLoader.instance.preloadAd(1020)
                    adFlyweight.show2(requireActivity(), binding.adContainer, AdRewardCallback(this@CoinTaskFragment, direct))
                }

                override fun onTimeout() {
                    dialog4.dismissAllowingStateLoss()
                }
            },
            coroutineScope = lifecycleScope
        )
    }

    fun showFallbackAd() {
        EventTracker.trackImpression(Strings.decode("", ""))
        requestDismissConfirm()
        AdLoader.instance.loadAd(
            2000,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdRenderer) {
                    requireActivity()?.let {
                        requestAffirm()
                        adFlyweight.show2(it, binding.adContainer, AdShowCallback(this@CoinTaskFragment, it))
                    }
                }

                override fun onTimeout() {
                    requestAffirm()
                    ToastHelper.showError("", "", ToastStyle)
                }
            },
            coroutineScope = lifecycleScope)
    }

    fun showRewardFlow() {
        EventTracker.trackImpression(Strings.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHint(Strings.decode("", ""))
            val attachCallback = object : AttachCallback {
                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackOpen(Strings.decode("", ""))
                    AdLoader.instance.loadAd(2000, adFallOutCallback = object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdRenderer) {
                            adFlyweight.show2(requireActivity(), binding.adContainer, WalletAdCallback(this@CoinTaskFragment))
                        }
                        override fun onTimeout() {}
                    }, coroutineScope = lifecycleScope)
                }
            }
            val withdrawDialog = WithdrawDialog()
            withdrawDialog.dismissListener = attachCallback
            withdrawDialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            AdLoader.instance.preloadAd(2000)
        } else {
            val df = EmpowerFragment()
            df.setListener(DialogActionListener(df))
            df.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onRulesClick(view: View) {
        BrowserActivity.start(
            requireActivity(), Strings.decode("", "")
        )
    }

    private fun onRecordClick(view: View) {
        startActivity(Intent(requireActivity(), WithdrawalRecordActivity::class.java))
    }

    private fun onShareClick(view: View) {
        val pl = ProcessLifecycleOwner.get()
        lifecycleScopeOf("", "", pl, pl).launch(Dispatchers.IO) {
            ShareUtils.share(requireActivity(), shareText()).also {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onCollectClick(view: View) {
        if (adapter.selectedPosition == -1) {
            ToastHelper.showError("", "", ToastStyle)
            return
        }
        if (WalletManager.isAutoWithdraw()) {
            SoundManager.play(R.raw.empower_sound)
            val df = EmpowerFragment()
            df.setListener(PromptDialogListener(df, this))
            df.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            WalletManager.clearAutoWithdraw()
            return
        }
        if (adapter.selectedPosition >= adapter.items.size) {
            return
        }
        val item = adapter.items[adapter.selectedPosition]
        if (item.fakeNovice || item.novice) {
            val ad = WalletManager.adCount
            if (ad >= 5) {
                val config = WalletManager.firstConfig
                if (config != null &&
                    WalletManager.adCountFlow.value >= config.coin
                    && (WalletManager.firstConfig?.remain ?: 0) > 0
                    && WalletManager.firstConfig?.additional?.canWithDraw == true
                ) {
                    showRewardFlow()
                    return
                }
                CashoutDialogFragment.showWithdraw(requireActivity().supportFragmentManager, adapter.items[adapter.selectedPosition])
            } else {
                showWithdrawSheet()
            }
            return
        }

        if (WalletManager.rateFlow.value >= item.cash && item.flag != null) {
            showRewardFlow()
        } else {
            requestDismissConfirm()
            AdLoader.instance.loadAd(2000, adFallOutCallback = AdShowListener(this), coroutineScope = lifecycleScope)
        }
    }

    override fun onConfirm() {
        requestClose()
    }

    override fun onDismiss2() {
        requestClose()
        ToastHelper.showError("", "", ToastStyle)
    }

    override fun onRetry() {

    }

    override fun onError() {
    }
    override fun onItemSelected(withdrawItemData: WithdrawItem) {
        if (WalletManager.rateFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.statusIcon.setImageResource(R.drawable.withdraw_available)
            binding.amountText.text = Strings.decode("", "")
            binding.amountText.setTextColor(Color.parseColor(Strings.decode("", "")))
        }else{
            binding.statusIcon.setImageResource(R.drawable.withdraw_unavailable)
            binding.amountText.setTextColor(Color.parseColor(Strings.decode("", "")))
            binding.amountText.text = Strings.decode("", "") + (withdrawItemData.cash - WalletManager.rateFlow.value) / 100f + ""
        }
        adapter.notifyDataSetChanged()
        setVisible(binding.amountLayout)
        binding.collectButton.setImageResource(R.drawable.collect_button_active)
    }

    override fun getTrackingName(): String {
        return Strings.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    private fun onTaskCompleted(taskCompletedMessage: CoinEvent) {
        if (taskCompletedMessage.type == Strings.decode("", "")) {
            addCoinsOf(taskCompletedMessage.amount)
        }
    }

    inner class PromptDialogListener(private val empowerFragment: EmpowerFragment, private val fragment: CoinTaskFragment): EmpowerFragment.EmpowerListener{

        // Yes
        override fun confirm() {
            EventTracker.track(Strings.decode("", ""))
            WxLoginManager.startWxLogin(empowerFragment.requireActivity() as BaseDialogActivity)
            empowerFragment.dismissAllowingStateLoss()
        }

        // No
        override fun cancel() {
            empowerFragment.dismissAllowingStateLoss()
            val dialog = AdLoadingFragment().newInstance(1)
            dialog.setListener(DialogConfirmListener(dialog, fragment))
            dialog.show(empowerFragment.requireActivity().supportFragmentManager, Strings.decode("", ""))
        }
    }

    inner class DialogConfirmListener(private val dialog: AdLoadingFragment, private val fragment: CoinTaskFragment): AdLoadingFragment.ActionListener{

        override fun onConfirm() {
            WxLoginManager.startWxLogin(dialog.requireActivity() as BaseDialogActivity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            fragment.loadRewardAdOf(false)
            dialog.dismissAllowingStateLoss()
        }
    }

    inner class ActivityCallbackListener(private val fragment: CoinTaskFragment): ActionCallback {
        override fun onRetry() {

        }

        override fun onError() {

        }

        override fun onConfirm() {
            AdLogger.log(Strings.decode("", ""), Strings.decode("", ""), ToastUtils)
            DeviceIntents.launchSettings(fragment.requireActivity(), Strings.decode("", ""))
            WalletManager.ready = true
        }

        override fun onDismiss2() {
            AdLogger.log(Strings.decode("", ""), Strings.decode("", ""), ToastUtils)
            DeviceIntents.launchSettings(fragment.requireActivity(), Strings.decode("", ""))
            WalletManager.ready = true
        }

    }

    inner class CounterFlowCollector(private val fragment: CoinTaskFragment): FlowCollector<Int>{
        override suspend fun emit(value: Int) {
            if (fragment.binding.counterView.text.isEmpty()) {
                fragment.binding.counterView.text = (value / TaskManagerImpl.rewardCallback.getValue()).toString()
            } else {
                val originalInt = fragment.binding.counterView.text.toString()
                fragment.binding.counterView.textAnimator(
                    (if (originalInt.contains(Strings.decode("", ""))) originalInt.replace(Strings.decode("", ""), Strings.decode("", "")) else originalInt)
                        .toFloat(), TaskManagerImpl.calculate(value), Strings.decode("", ""),
                    Strings.decode("", ""))
            }
        }
    }

    inner class ColorToggleCollector(private val fragment: CoinTaskFragment): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                fragment.requireActivity().setStatusBarColor(Color.parseColor(Strings.decode("", "")))
            }
        }
    }

    inner class ItemListCollector(private val fragment: CoinTaskFragment): FlowCollector<List<WithdrawItem>>{
        override suspend fun emit(value: List<WithdrawItem>) {
            val sortedList = value.sortedBy { withdrawItem -> withdrawItem.weight }
            fragment.adapter.setItems(
                sortedList, true
            )


            WalletManager.run {
                if (isAdEnabled()) {
                    if (!sortedList.isNullOrEmpty()) {
                        fragment.onItemSelected(sortedList.first())
                    }
                    if (currentVariant() != Strings.decode("", "")) {
                        clearAdEnabled()
                    }
                }
            }
        }
    }

    // Shows the ad loading dialog while fewer than five ads have been counted.
    internal class AdLimitGate(
        private val fragment: BaseBindingDialogFragment<*>,
        private val coinTaskFragment: CoinTaskFragment,
    ) : AttachListener {

        override fun attach(activity: FragmentActivity) {
            val currentAdCount = WalletManager.instance.adCount
            if (currentAdCount < 5) {
                val empowerFragment = AdLoadingFragment().newInstance(2)
                empowerFragment.setListener(ConfirmDialogListener(coinTaskFragment, empowerFragment))
                empowerFragment.show(fragment.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    // Ad callback that grants the reward, optionally gated by the UI variant and the coin config.
    internal class AdRewardCallback(
        private val coinTaskFragment: CoinTaskFragment,
        private val isNotApproved: Boolean,
    ) : AdEventListener {

        override fun onAdShown() { }

        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            if (!isNotApproved) {
                if (currentVariant() != StringDecoder.decode("", "")) return
                // Continue only when a config exists and its coin value exceeds the threshold
                val config = WalletManager.instance.firstConfig
                if (config == null || config.coin <= WalletManager.adCountFlow.value) return
            }
            showRewardAd(coinTaskFragment)
        }

        override fun onAdDismissed() {
            coinTaskFragment.dialog4.dismissAllowingStateLoss()
        }

        override fun onAdError(adError: ApiError) { }
    }

    internal class DialogActionListener(
        private val empowerFragment: EmpowerFragment,
    ) : EmpowerFragment.EmpowerListener {

        override fun confirm() {
            EventTracker.trackPurchase(StringDecoder.decode("", ""))
            WxLoginManager.startWxLogin(
                empowerFragment.requireActivity() as BaseDialogActivity
            )
            empowerFragment.dismissAllowingStateLoss()
        }

        override fun cancel() {
            empowerFragment.dismissAllowingStateLoss()
        }
    }

    // Listener for the withdraw result.
    internal class WithdrawResultCallback(
        private val coinTaskFragment: CoinTaskFragment,
    ) : WithdrawListener {

        override fun onResult(result: WithdrawErrorCode, item: WithdrawItem) {
            EventTracker.trackStart(StringDecoder.decode("", ""))

            if (result == WithdrawErrorCode.SUCCESS) {
                coinTaskFragment.requestClose()
                if (coinTaskFragment.requireActivity() != null) {
                    val cashRewards = (item.cash / TaskManagerImpl.rewardCallback.rate).toDouble()
                    val cashOutFragment = createCashOutFragment(
                        cashRewards.formatCount(1).toString()
                    )
                    cashOutFragment.show(
                        coinTaskFragment.requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                }
                // Decrement ad count and post CoinEvent
                val adapter = coinTaskFragment.adapter
                val adapterIndex = if (adapter.selectedPosition == -1) {
                    0
                } else {
                    adapter.selectedPosition
                }
                val clickedItem = adapter.items[adapterIndex]
                val wasAvailable = clickedItem.fakeNovice
                if (wasAvailable) {
                    WalletManager.instance.decreaseAdCount()
                    EventBusHolder.instance.get(EventBus::class.java)
                        .post(CoinEvent::class.java.name, CoinEvent("", 0), 0L)
                    EventPoster.loadAd("", "", Placeholder::class.java.name,
                        EventBusHolder.instance.get(EventBus::class.java),
                        Placeholder::class.java.name, Placeholder(), 0L)
                }
            } else {
                EventTracker.trackStart(StringDecoder.decode("", ""))
                coinTaskFragment.requestClose()
                ToastUtils.show("", "", ToastType.ERROR)
            }
        }
    }

    // Ad callback for the reward screen: records the reward and preloads the next ad.
    internal class AdShowCallback(
        private val coinTaskFragment: CoinTaskFragment,
        private val activity: FragmentActivity,
    ) : AdEventListener {

        override fun onAdShown() { }

        override fun onAdDismissed() {
            AdLoader.instance
                .refreshAd(
                    1040,
                    ScreenUtils.getScreenWidth(activity),
                    coinTaskFragment.resources.getDimension(R.dimen.Evv9339Evvv).toInt(),
                )
        }

        override fun onAdError(adError: ApiError) {
            coinTaskFragment.requestAffirm()
            ToastUtils.show("", "", ToastType.ERROR)
        }

        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            coinTaskFragment.showHint(StringDecoder.decode("", ""))
            TaskManagerImpl.reportTask(
                StringDecoder.decode("", ""),
                AdRecord(uuid, slotId, platformId, adId, price, adActivityTime),
            )
            EventPoster.loadAd(
                "",
                "",
                Placeholder::class.java.name,
                EventBusHolder.instance.get(EventBus::class.java),
                Placeholder::class.java.name,
                Placeholder(),
                0L,
            )
        }
    }

    companion object {
        private fun showRewardAd(coinTaskFragment: CoinTaskFragment) = showRewardDialog(coinTaskFragment)
    }

    class AdShowListener(private val fragment: CoinTaskFragment) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdRenderer) {
            fragment.requestAffirm()
            val act = fragment.requireActivity()
            val adContainer = fragment.binding.container
            adFlyweight.show2(
                act, adContainer,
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
                        fragment.requestAffirm()
                        fragment.showHint(Strings.decode("", ""))
                        // 上报广告记录
                        ConfigHolder.reportTask(
                            Strings.decode("", ""),
                            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                        )
                        val event = AdRewardEvent()
                        EventBusProvider.instance[Bus::class.java].post(
                            AdRewardEvent::class.java.name,
                            event,
                            0L
                        )
                    }

                    override fun onAdError(adError: ApiError) {
                        ToastUtils.show("", "", AppContext)
                    }

                    override fun onAdShown() {
                    }

                    override fun onAdDismissed() {
                    }
                })
        }

        override fun onTimeout() {
            ToastUtils.show("", "", AppContext)
            fragment.requestAffirm()
        }
    }
}
