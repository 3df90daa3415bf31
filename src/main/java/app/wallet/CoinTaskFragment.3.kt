/*
 * Shows the coin wallet as a full-screen dialog: a grid of withdraw items, the current coin value,
 * and ad slots that stand between the user and a withdrawal. setupViews wires the buttons, keeps
 * the adapter and coin text in step with flows from ItemRepository and WalletManager, and
 * subscribes to auth and coin events on the shared event bus. Tapping collect runs through ordered
 * checks that either open a reward or withdraw dialog or load an ad. Ad and dialog listeners
 * receive this fragment so they can call back into it, and the adapter's selected index (-1 for
 * none) links item taps to the collect path.
 */
package app.wallet

import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdCallback
import ads.AdLoader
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
import app.wallet.ActivityRouter
import auth.AuthResultEvent
import app.browser.BrowserActivity
import app.dialog.level.CashoutDialogFragment
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.currentVariant
import config.AttachCallback
import app.config.BaseBindingDialogFragment
import app.config.BaseDialogActivity
import config.GridSpacingDecoration
import config.WalletDialogBase
import config.lifecycleScopeOf
import databinding.CoinTaskBinding
import app.dialog.LoadingDialog2
import eventbus.EventBusCore
import eventbus.EventBusProvider
import events.CoinEvent
import flyweight.AdRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundManager
import strings.Strings
import app.task.TaskManager
import toast.ToastHelper
import util.ToastStyle
import util.setGone
import util.setVisible
import util.windowFocusFlow

/**
 * Acts as the adapter's WithdrawItemCallback through onItemSelected and as an ActionCallback
 * through onConfirm, onDismiss2, onRetry and onError.
 */
class CoinTaskFragment : BaseBindingDialogFragment<CoinTaskBinding>(),
    WithdrawItemCallback, ActionCallback {

    /**
     * Assigned in setupViews and read only by requestPinWidget to check pin support.
     */
    var appWidgetManager2: AppWidgetManager? = null
    /**
     * Loading dialog that loadRewardAd dismisses when its ad slot times out.
     */
    val dialog4 by lazy { LoadingDialog2() }
    /**
     * Lazy, so requireActivity is first called after attach; each item-flow emission replaces its
     * list, and its selected index drives the collect and sheet branches.
     */
    val adapter by lazy { WalletAdapter(requireActivity(), this) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoinTaskBinding {
        return CoinTaskBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        appWidgetManager2 = AppWidgetManager.getInstance(requireActivity())

        // While the lifecycle scope lives, the ad container is white when its window has focus and
        // transparent otherwise.
        lifecycleScope.launch {
            binding.adContainer?.windowFocusFlow()?.collect {
                binding.adContainer.setBackgroundColor(if (it) Color.WHITE else Color.TRANSPARENT)
            }
        }

        // Warms slot 2000, the slot later loaded by showFallbackAd, showRewardFlow and the collect
        // path.
        AdLoader.instance.preloadAd(2000)
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.rulesButton.setOnClickListener { onRulesClick(it) }
        binding.recordButton.setOnClickListener { onRecordClick(it) }

        // The host activity is cast to BaseDialogActivity, so this fragment must sit in such an
        // activity or the cast throws when an auth result arrives.
        val authHandler: (AuthResultEvent) -> Unit = { event ->
            ActivityRouter.processAuthResult(
                requireActivity() as BaseDialogActivity, event,
                ActivityCallbackListener(this)
            )
        }
        // Registered with state CREATED, whereas coin events further down use STARTED.
        EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this, AuthResultEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false, authHandler
        )

        // Coin value is the rate divided by the reward progress, e.g. rate 500 and progress 100
        // show "5.0"; float division by a progress of 0 yields Infinity or NaN instead of
        // throwing.
        lifecycleScope.launchWhenCreated {
            WalletManager.rateFlow.collect {
                binding.coinValueText.text =
                    ((1f * it) / TaskManager.getRewardCallback().getProgress()).toString()
            }
        }
        // Set once right away so the text is filled before the collector above receives its first
        // value.
        binding.coinValueText.text =
            (WalletManager.rateFlow.value.toFloat() / TaskManager.getRewardCallback().getProgress()).toString()

        lifecycleScope.launchWhenCreated {
            ItemRepository.getInstance().itemFlow().collect {
                adapter.list = it
            }
        }
        binding.recyclerView.adapter = adapter
        // Spacing comes from the grid_spacing dimension and is passed twice to the two-column
        // decoration.
        val spacing = resources.getDimension(R.dimen.grid_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(2, spacing, spacing, false)
        )
        binding.collectButton.setOnClickListener { onCollectClick(it) }

        // A dirty coin state opens the withdraw sheet at once and clears the flag so the next
        // setup does not reopen it; otherwise a reward ad loads after 2 seconds with direct set to
        // false.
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
        // Each CoinEvent's defaultHandler runs in its own coroutine on this fragment's lifecycle
        // scope.
        val coinHandler: (CoinEvent) -> Unit = { event ->
            lifecycleScope.launch {
                event.defaultHandler()
            }
        }
        EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this, CoinEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, false, coinHandler
        )
    }

    /**
     * Needs API 26. Nothing happens when the manager is null or pinning is unsupported; otherwise
     * the reward is marked claimed right after the request is sent, not after the user accepts it.
     */
    @RequiresApi(26)
    fun requestPinWidget() {
        val provider = ComponentName(requireActivity(), WidgetProvider::class.java)
        if (appWidgetManager2?.isRequestPinAppWidgetSupported == true) {
            AppWidgetManager.getInstance(requireActivity()).requestPinAppWidget(provider, null, null)
            WalletManager.putClaimedReward()
        }
    }

    /**
     * Once resumed, appends a gain record carrying the new balance and stores that balance as
     * pending, e.g. pending 30 and coinNum 20 give a record of 50 and pending 50.
     */
    fun addCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            val txs = WalletManager.getTransactions()
            txs.add(CoinRecord(TRANSACTION_TYPE_GAIN, coinNum, WalletManager.getWalletPending() + coinNum))
            WalletManager.setTransactions(txs)
            WalletManager.setPending(WalletManager.getWalletPending() + coinNum)
        }
    }

    /**
     * The success block shows only after a finished withdrawal; the bar runs to 7, so day count 3
     * shows 3 of 7 and the text "3". The share listener is set only in that branch.
     */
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

    /**
     * The sheet sound plays only while WalletManager allows it and is then marked played. With no
     * first config the safe call returns null and toString turns it into the text "null".
     */
    fun showWithdrawSheet() {
        if (WalletManager.shouldPlaySheetSound()) {
            SoundManager.play(R.raw.sheet_sound)
            WalletManager.markSheetSoundPlayed()
        }
        val rewardDialog: WalletDialogBase = RewardDialog()
        val bundle = Bundle()
        bundle.putString(
            Strings.decode("", ""),
            WalletManager.getFirstConfig()?.serialize().toString()
        )
        rewardDialog.arguments = bundle
        rewardDialog.delegate = object : WalletItemCallback {
            // Goes to the reward flow only if a first config exists, the ad count reaches
            // config.coin, remain is above 0 and canWithDraw is true (e.g. coin 5, ad count 6,
            // remain 1); otherwise cashout opens for the selected item, or item 0 when none is
            // selected.
            override fun onWalletItemSelected(walletItemData: WalletState?) {
                val config = WalletManager.getFirstConfig()
                if (config != null &&
                    WalletManager.adCountFlow.value >= config.coin
                    && (WalletManager.getFirstConfig()?.remain ?: 0) > 0
                    && WalletManager.getFirstConfig()?.additional?.canWithDraw == true
                ) {
                    showRewardFlow()
                    return
                }
                CashoutDialogFragment.showWithdraw(rewardDialog.childFragmentManager, adapter.list[if (adapter.selected == -1) 0 else adapter.selected])
            }
        }
        rewardDialog.dismissListener = AdLimitGate(rewardDialog, this)
        rewardDialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
    }

    /**
     * direct is handed to RewardAdListener. A matching variant always clears the ad flag, so slot
     * 1022 is used at most once for each time the flag is set.
     */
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
            callback = object : AdCallback() {
                override fun onAdLoaded(adFlyweight: AdRenderer) {
                    // Slot 1020 is preloaded for the next call once this ad has loaded.
                    AdLoader.instance.preloadAd(1020)
                    adFlyweight.show2(requireActivity(), binding.adContainer, RewardAdListener(this@CoinTaskFragment, direct))
                }

                override fun onTimeout() {
                    dialog4.dismissAllowingStateLoss()
                }
            },
            lifecycleScope = lifecycleScope
        )
    }

    /**
     * Shows the loading state before loading slot 2000; both the loaded and the timeout paths hide
     * it, and a timeout also shows an error toast.
     */
    fun showFallbackAd() {
        EventTracker.trackImpression(Strings.decode("", ""))
        showLoading()
        AdLoader.instance.loadAd(
            2000,
            callback = object : AdCallback() {
                override fun onAdLoaded(adFlyweight: AdRenderer) {
                    requireActivity()?.let {
                        hideLoading()
                        adFlyweight.show2(it, binding.adContainer, FallbackAdCallback(this@CoinTaskFragment, it))
                    }
                }

                override fun onTimeout() {
                    hideLoading()
                    ToastHelper.showError("", "", ToastStyle)
                }
            },
            lifecycleScope = lifecycleScope)
    }

    /**
     * Logged-in users get a hint and the withdraw dialog, whose dismiss listener loads slot 2000
     * and shows it with WalletAdCallback; the preload starts at once so the ad may be ready on
     * dismissal. Others get the empower dialog.
     */
    fun showRewardFlow() {
        EventTracker.trackImpression(Strings.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHint(Strings.decode("", ""))
            val attachCallback = object : AttachCallback {
                override fun onAttached(activity: FragmentActivity) {
                    EventTracker.trackOpen(Strings.decode("", ""))
                    AdLoader.instance.loadAd(2000, callback = object : AdCallback() {
                        override fun onAdLoaded(adFlyweight: AdRenderer) {
                            adFlyweight.show2(requireActivity(), binding.adContainer, WalletAdCallback(this@CoinTaskFragment))
                        }
                    }, lifecycleScope = lifecycleScope)
                }
            }
            val withdrawDialog = WithdrawDialog()
            withdrawDialog.dismissListener = attachCallback
            withdrawDialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            AdLoader.instance.preloadAd(2000)
        } else {
            val df = EmpowerFragment()
            df.setEmpowerListener(DialogActionListener(df))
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
        // Runs on the IO dispatcher in a scope built from the process lifecycle owner, not this
        // fragment's; the dialog closes after the share call returns.
        lifecycleScopeOf("", "", pl, pl).launch(Dispatchers.IO) {
            ShareUtils.share(requireActivity(), shareText()).also {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The checks run in this order: no selection shows an error, auto-withdraw opens the empower
     * prompt, an out-of-range index is ignored, novice items are gated by ad count, and all other
     * items by rate against cash.
     */
    private fun onCollectClick(view: View) {
        if (adapter.selected == -1) {
            ToastHelper.showError("", "", ToastStyle)
            return
        }
        if (WalletManager.isAutoWithdraw()) {
            SoundManager.play(R.raw.empower_sound)
            val df = EmpowerFragment()
            df.setEmpowerListener(PromptDialogListener(df, this))
            df.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            WalletManager.markEmpowerShown()
            return
        }
        if (adapter.selected >= adapter.list.size) {
            return
        }
        val item = adapter.list[adapter.selected]
        // Novice or fake-novice items open the withdraw sheet below 5 watched ads; from 5 on, the
        // same config gate as the sheet callback applies.
        if (item.fakeNovice || item.novice) {
            val ad = WalletManager.getAdCount()
            if (ad >= 5) {
                val config = WalletManager.getFirstConfig()
                if (config != null &&
                    WalletManager.adCountFlow.value >= config.coin
                    && (WalletManager.getFirstConfig()?.remain ?: 0) > 0
                    && WalletManager.getFirstConfig()?.additional?.canWithDraw == true
                ) {
                    showRewardFlow()
                    return
                }
                CashoutDialogFragment.showWithdraw(requireActivity().supportFragmentManager, adapter.list[adapter.selected])
            } else {
                showWithdrawSheet()
            }
            return
        }

        // A regular item goes to the reward flow when the rate covers its cash and it has a flag;
        // otherwise, e.g. cash 1000 and rate 800, the loading state shows and slot 2000 loads with
        // AdShowListener.
        if (WalletManager.rateFlow.value >= item.cash && item.flag != null) {
            showRewardFlow()
        } else {
            showLoading()
            AdLoader.instance.loadAd(2000, callback = AdShowListener(this), lifecycleScope = lifecycleScope)
        }
    }

    /**
     * Confirm and dismiss both close the progress indicator; dismiss also shows an error toast.
     */
    override fun onConfirm() {
        dismissProgress()
    }

    override fun onDismiss2() {
        dismissProgress()
        ToastHelper.showError("", "", ToastStyle)
    }

    override fun onRetry() {

    }

    override fun onError() {
    }
    /**
     * An unavailable item shows the shortfall divided by 100, e.g. cash 1000 and rate 750 append
     * 2.5. Every row is rebound to show the selection, and the amount layout and active collect
     * image appear.
     */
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

    /**
     * Zero dim and MATCH_PARENT on both sides make the dialog cover the whole window with no
     * shaded backdrop.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
