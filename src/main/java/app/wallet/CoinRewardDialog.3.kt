/*
 * A full-screen dialog fragment shows a rate text, a two-column list of withdraw items and an ad
 * container, and routes the reward button into withdraw, login or ad flows. setupViews wires
 * everything once. It feeds window focus, the rate flow and the item flow into the views,
 * subscribes to AuthResult and CoinEvent on the event bus, and starts an opening ad chosen by
 * WalletManager.isAdEnabled and currentVariant. Each item-flow emission selects the first item,
 * and both onItemSelected and onRewardClicked read adapter.selectedPosition against adapter.items.
 * Every ad load callback preloads id 1020 or 2000 before showing into binding.adContainer, and
 * every dismissal posts a FlagHolder on the event bus.
 */
package app.wallet

import app.ads.overlay.WithdrawDialog
import app.wallet.DialogHost as EmpowerFragment
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.FirstTaskManager
import app.browser.BrowserActivity
import eventbus.EventBus
import eventbus.EventBusHolder
import app.config.AttachListener
import app.config.BaseBindingDialogFragment
import app.config.BaseDialogActivity
import app.config.GridSpacingItemDecoration
import app.config.LifecycleScopes
import app.databinding.ActivityBinding
import app.dialog.LoadingDialog2
import ads.flyweight.AdLoader as AdFlyweight
import events.CoinEvent
import app.sound.SoundManager
import app.task.TaskManagerImpl
import app.util.ToastUtils
import ads.action.EventTracker
import app.util.AppContext
import app.util.ViewUtils.setGone
import app.util.ViewUtils.setVisible
import app.util.windowFocusFlow
import app.util3.Strings.decode
import app.dialog.level.CashoutDialogFragment as WithdrawDialogFragment
import auth.AuthResult
import auth.WxLoginManager
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createBannerAd
import com.b.w.mobile.ui.core.currentMode
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.withContext

/**
 * Dialog for displaying the wallet balance and the available withdraw items
 * */
class CoinRewardDialog : BaseBindingDialogFragment<ActivityBinding>(), WithdrawItemCallback,
    ActionCallback {

    /**
     * Assigned in setupViews and read by requestPinWidget, so a pin request made before setupViews
     * runs finds null and does nothing.
     */
    private var appWidgetManager: AppWidgetManager? = null

    /**
     * Created on first use. The two variant branches of the opening ad and showProgressDialog show
     * it; the onTimeout callbacks of showRewardAd and showAdWithFallback dismiss it.
     */
    val progressDialog by lazy {
        LoadingDialog2()
    }

    /**
     * Lazy because requireContext needs an attached fragment; passing this as the
     * WithdrawItemCallback routes item picks to onItemSelected.
     */
    private val adapter by lazy {
        WalletListAdapter2(requireContext(), this)
    }

    private var novice = false

    companion object {
        /**
         * The flag is stored in the arguments under a decoded key; with no argument it is false.
         */
        fun newInstance(isNovice: Boolean = false) = CoinRewardDialog().apply {
            val bundle = Bundle()
            bundle.putBoolean(
                decode(
                    "",
                    ""
                ), isNovice
            )
            arguments = bundle
        }
    }

    override fun getTrackingName(): String =
        decode("", "")

    /**
     * A dim amount of zero leaves whatever is behind undarkened, and both dimensions use
     * MATCH_PARENT so the dialog fills the window.
     */
    override fun getDimAmount() = 0.0f

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        // Runs only when adContainer is non-null; each focus change emitted for it repaints the
        // container background through setShowStatus.
        lifecycleScope.launch {
            binding.adContainer?.let { windowFocusFlow(it) }?.collect {
                setShowStatus(it)
            }
        }
        appWidgetManager = AppWidgetManager.getInstance(requireActivity())
        // The dialog window is switched to an application window type before any ad or child
        // dialog is shown over it.
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        // Requests a preload of id 2000, the id the Listener-based flows in showRewardFlow and
        // onRewardClicked load later.
        AdLoader.getInstance().preload(2000)

        binding.closeButton.setOnClickListener(this::onCloseClicked)
        binding.pinButton.setOnClickListener(this::onPinClicked)
        binding.openButton.setOnClickListener(this::onOpenClicked)

        // The check-in section appears in only one mode. The bar's max of 7 means a day count of 3
        // fills 3/7. The check button gets its listener only in this branch.
        if (currentMode() == decode("", "")) {
            setVisible(binding.pinSection)
            val userDays = UserManager.getDayCount()
            val progressBar = binding.progressBar
            progressBar.max = 7
            progressBar.progress = userDays
            binding.adCountText.text = "$userDays"
            binding.checkButton.setOnClickListener(this::onCheckClicked)
        } else {
            setGone(binding.pinSection)
        }

        // Handles AuthResult from CREATED on the main dispatcher. The cast requires the host
        // activity to be a BaseDialogActivity. Only one variant passes a DialogCallback built on
        // this dialog; all others pass null.
        EventBusHolder.instance.get(EventBus::class.java)
            .subscribe(
                this,
                AuthResult::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false,
                { it: AuthResult ->
                    if (currentVariant() == decode("", ""))
                        WxLoginManager.handleAuthResponse(
                            requireActivity() as BaseDialogActivity,
                            it,
                            DialogCallback(this)
                        )
                    else
                        WxLoginManager.handleAuthResponse(
                            requireActivity() as BaseDialogActivity,
                            it,
                            null
                        )
                }
            )
        // Each rateFlow emission recomputes the rate text, so the line below only covers the time
        // before the first emission.
        lifecycleScope.launchWhenCreated {
            WalletManager.rateFlow
                .collect {
                    setupProgress()
                }
        }
        // Float division of the rate value by the task manager's progress, e.g. 3000 / 10000 gives
        // "0.3"; a progress of zero gives Infinity or NaN as text.
        binding.rateText.text = "${WalletManager.rateFlow.value.toFloat() / TaskManagerImpl.rewardCallback.progress}"
        lifecycleScope.launchWhenCreated {
            // Every new item list is submitted and its first item selected, so the hint view
            // always reflects the head of the latest list.
            ItemRepository.getInstance().itemFlow()
                .collect {
                    adapter.submitList(it)
                    onItemSelected(it.first())
                }
        }
        binding.recyclerView.adapter = adapter
        // Two columns, with the same dimension passed for both spacing arguments.
        val spacing = resources.getDimension(R.dimen.AAii5ii15i).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2, spacing, spacing, false
            )
        )

        binding.rewardButton.setOnClickListener(this::onRewardClicked)

        // Shows an ad on open, depending on the ad state and the app variant
        lifecycleScope.launch {
            // With ads disabled the fallback ad opens after 1 s without a progress dialog, and the
            // flag is left as is. Otherwise one of three variant branches runs, two of them
            // showing the progress dialog first. clearAdEnabled then runs as soon as the load is
            // requested, before any ad callback.
            if (!WalletManager.isAdEnabled()) {
                delay(1000)
                showAdWithFallback(true)
            } else {
                if (currentVariant() == decode("", "")) {
                    delay(2000)
                    showAdWithFallback(false)
                } else if (currentVariant() == decode("", "")) {
                    progressDialog.show(
                        requireActivity().supportFragmentManager,
                        decode("", "")
                    )
                    delay(1000)
                    showRewardAd(true)
                } else {
                    progressDialog.show(
                        requireActivity().supportFragmentManager,
                        decode("", "")
                    )
                    delay(1000)
                    showAdWithFallback(true)
                }
                WalletManager.clearAdEnabled()
            }
        }

        // Handles CoinEvent from STARTED; each event launches a coroutine on lifecycleScope, so
        // pending work stops when the fragment is destroyed.
        EventBusHolder.instance.get(EventBus::class.java)
            .subscribe(
                this,
                CoinEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { it: CoinEvent ->
                lifecycleScope.launch {
                    taskCompletedAction(it, this@CoinRewardDialog)
                }
            }
    }

    /**
     * Pin support and requestPinAppWidget exist only from API 26. When pinning is supported, the
     * pin of WidgetProvider is requested and markRewardClaimed is called right after.
     */
    @RequiresApi(26)
    fun requestPinWidget() {
        val myProvider = ComponentName(
            requireActivity(),
            WidgetProvider::class.java
        )

        val manager = appWidgetManager
        if (manager != null && manager.isRequestPinAppWidgetSupported) {
            AppWidgetManager.getInstance(requireActivity()).requestPinAppWidget(myProvider, null, null)
            WalletManager.markRewardClaimed()
        }
    }

    private fun rewardCoins(coinNum: Int) {
        // Defers the result until the fragment is resumed, so coins paid while it is paused show
        // after it returns.
        lifecycleScope.launchWhenResumed {
            showCoinResult(coinNum)
        }
    }

    private fun showRewardAd(showAd: Boolean) {
        // Uses the last ad's slotId, or 1020 when there is none, converted to Int; after loading,
        // 1020 is preloaded whatever id was used.
        val id = (FirstTaskManager.lastAd()?.slotId ?: 1020).toInt()
        AdLoader.getInstance()
            .loadAd(id, 0, 0, object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    AdLoader.getInstance().preload(1020)
                    // Unlike showAdWithFallback, which passes an AdStateObserver, this passes an
                    // AdStateListener.
                    adFlyweight.show2(
                        requireActivity(),
                        binding.adContainer,
                        AdStateListener(this@CoinRewardDialog, showAd)
                    )
                }

                // A timeout only closes the progress dialog; nothing is retried.
                override fun onTimeout() {
                    progressDialog.dismissAllowingStateLoss()
                }
            }, lifecycleScope)
    }

    fun showWithdraw() {
        val manager = WalletManager.instance
        // The sound plays once per pending flag, because markFlagShown runs right after.
        if (manager.isFlagPending) {
            SoundManager.SoundPlayer.play(R.raw.AA7ff865fff)
            manager.markFlagShown()
        }
        val dialog = createBannerAd()
        dialog.arguments = Bundle().apply {
            // With no first config, the safe call yields null and toString() stores the text
            // "null".
            putString(decode("", ""), manager.firstConfig?.nodeToJson().toString())
        }
        // The walletItemData argument is not read. If adCountFlow reaches the first config's coin,
        // e.g. 120 ≥ 100, and remain > 0 with canWithDraw true, the reward flow runs. Otherwise
        // the item at this dialog's selectedPosition opens under the banner dialog's child
        // fragment manager.
        dialog.delegate = object : WalletItemCallback {
            override fun onWalletItemSelected(walletItemData: WalletState?) {
                val currentCoin = manager.firstConfig
                if (currentCoin != null && WalletManager.adCountFlow.value >= currentCoin.coin) {
                    if ((manager.firstConfig?.remain ?: 0) > 0 && manager.firstConfig?.additional?.canWithDraw == true) {
                        showRewardFlow()
                        return
                    }
                }
                WithdrawDialogFragment.Launcher.showWithdraw(
                    dialog.childFragmentManager,
                    adapter.items[adapter.selectedPosition]
                )
            }

        }
        dialog.setDismissListener2(object : AttachListener {
            override fun attach(activity: FragmentActivity) {
                val manager = WalletManager.instance
                // On attach, the fallback ad is shown, without showAd, only while adCount is below
                // 5.
                if (manager.adCount < 5) {
                    showAdWithFallback(false)
                }
            }
        })
        dialog.show(
            requireActivity().supportFragmentManager,
            decode("", "")
        )
    }

    /**
     * Loads the ad with id 1020 and shows it in the ad container
     * */
    private fun showAdWithFallback(showAd: Boolean) = AdLoader.getInstance()
        .loadAd(1020, 0, 0, object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                AdLoader.getInstance().preload(1020)
                // The ad is shown only if the fragment is still attached when the load finishes;
                // otherwise the loaded ad is not shown.
                activity?.let {
                    adFlyweight.show2(
                        it,
                        binding.adContainer,
                        AdStateObserver(this@CoinRewardDialog, showAd)
                    )
                }
            }

            override fun onTimeout() {
                progressDialog.dismissAllowingStateLoss()
            }
        }, lifecycleScope)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityBinding =
        ActivityBinding.inflate(inflater, container, false)

    /**
     * if the user is logged in, shows the withdraw dialog,
     * otherwise shows the authorization dialog first
     * */
    fun showRewardFlow() {
        // The event is tracked before the login check, so it records both branches.
        EventTracker.trackWithOne(
            decode("", "")
        )
        if (UserManager.isLoggedIn()) {
            showHint(decode("", ""))
            // Runs when WithdrawDialog calls attach; it loads id 2000 into this dialog's
            // adContainer, using this dialog's activity rather than the one passed in.
            val dismissListener: AttachListener = object : AttachListener {
                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackWithTwo(
                        decode("", "")
                    )
                    AdLoader.getInstance().loadAd(2000, 0, 0,
                        object : Listener() {
                            override fun onAdClicked() {
                                EventTracker.trackWithTwoClick(
                                    decode("", "")
                                )
                            }

                            override fun onAdExposure() {
                                EventTracker.trackWithTwo(
                                    decode("", ""),
                                    isExposure = true
                                )
                            }

                            override fun onAdLoad(adFlyweight: AdFlyweight) {
                                AdLoader.getInstance().preload(2000)
                                // Full width, 0.65 of the height, with OneClickWithdrawApi passed
                                // as the last argument.
                                adFlyweight.showAd(
                                    activity = requireActivity(),
                                    viewGroup = binding.adContainer,
                                    width = 1f,
                                    height = 0.65f,
                                    OneClickWithdrawApi
                                )
                            }
                        }, lifecycleScope)
                }
            }
            val withdrawDialog = WithdrawDialog()
            withdrawDialog.dismissListener = dismissListener
            // WithdrawDialog lives in this fragment's child manager, so it goes away together with
            // this dialog.
            withdrawDialog.show(
                childFragmentManager,
                decode("", "")
            )
            // Requests a preload of 2000 right after showing, ahead of the listener's load of the
            // same id.
            AdLoader.getInstance().preload(2000)
        } else {
            // For a guest, the prompt's confirm shows the progress dialog.
            EmpowerFragment()
                .apply {
                    listener = runOnConfirm {
                        showProgressDialog(
                            requireActivity().supportFragmentManager,
                            decode("", "")
                        )
                    }
                }.show(requireActivity().supportFragmentManager,
                    decode("", "")
                )
        }
    }

    private fun onCloseClicked(view: View) {
        // The state-loss variant lets the close button work even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun onPinClicked(view: View) {
        // Opens BrowserActivity with a decoded string.
        BrowserActivity.start(
            requireContext(), decode("", "")
        )
    }

    private fun onOpenClicked(view: View) {
        startActivity(Intent(requireActivity(), WithdrawalRecordActivity::class.java))
    }

    private fun onCheckClicked(view: View) {
        // The update runs on a process-lifetime scope on IO, so the counter is updated even if
        // this dialog closes first.
        val scope = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf(
            "", "", scope, scope
        ).launch(Dispatchers.IO) {
            showDialog()
        }
    }

    private fun onRewardClicked(view: View) {
        val manager = WalletManager.instance
        // Order of checks: auto-withdraw first, then the selected item when selectedPosition is in
        // range; an out-of-range selection does nothing.
        if (manager.isAutoWithdraw()) {
            SoundManager.SoundPlayer.play(R.raw.AccAc6863cc)
            EmpowerFragment()
                .apply {
                    listener = runOnConfirm {
                        EventTracker.trackWithTwo(
                            decode("", "")
                        )
                        AdLoader.getInstance().loadAd(2000, 0, 0,
                            object : Listener() {
                                override fun onAdClicked() {
                                    EventTracker.trackWithTwoClick(
                                        decode("", "")
                                    )
                                }

                                override fun onAdExposure() {
                                    EventTracker.trackWithTwo(
                                        decode("", ""),
                                        isExposure = true
                                    )
                                }

                                override fun onAdLoad(adFlyweight: AdFlyweight) {
                                    AdLoader.getInstance().preload(2000)
                                    adFlyweight.showAd(
                                        activity = it,
                                        viewGroup = this@CoinRewardDialog.binding.adContainer,
                                        width = 1f,
                                        height = 0.65f,
                                        OneClickWithdrawApi
                                    )
                                }
                            },
                            lifecycleScope
                        )
                    }
                }
                .show(
                    requireActivity().supportFragmentManager,
                    decode("", "")
                )
            // Auto-withdraw is consumed as soon as the prompt is shown, so cancelling the prompt
            // still uses it up.
            manager.consumeAutoWithdraw()
        } else if (adapter.selectedPosition < adapter.items.size) {
            val selected = adapter.items[adapter.selectedPosition]
            // Novice items go to showWithdraw until adCount reaches 5, after which the
            // first-config check below applies.
            if (selected.fakeNovice || selected.novice) {
                if (manager.adCount >= 5) {
                    val currentCoin = manager.firstConfig
                    // The inner if is the whole body of this if, so WithdrawDialogFragment opens
                    // when either condition fails.
                    if (currentCoin != null && WalletManager.adCountFlow.value >= currentCoin.coin)
                        if ((manager.firstConfig?.remain ?: 0) > 0 && manager.firstConfig?.additional?.canWithDraw == true) {
                            showRewardFlow()
                            return
                        }
                    WithdrawDialogFragment.Launcher.showWithdraw(
                        childFragmentManager,
                        adapter.items[adapter.selectedPosition]
                    )
                } else {
                    showWithdraw()
                }
            } else if (WalletManager.rateFlow.value >= selected.cash && selected.flag != null) {
                showRewardFlow()
            } else {
                // An item that cannot be paid out yet leads to requestDismissConfirm and an ad for
                // id 2000.
                requestDismissConfirm()
                AdLoader.getInstance().loadAd(2000, 0, 0,
                    object : Listener() {
                        override fun onAdClicked() {
                            EventTracker.trackWithTwoClick(
                                decode("", "")
                            )
                        }

                        override fun onAdExposure() {
                            EventTracker.trackWithTwo(
                                decode("", ""),
                                isExposure = true
                            )
                        }

                        override fun onAdLoad(adFlyweight: AdFlyweight) {
                            AdLoader.getInstance().preload(2000)
                            adFlyweight.showAd(
                                requireActivity(),
                                viewGroup = binding.adContainer,
                                width = 1.0f,
                                height = 0.65f,
                                OneClickWithdrawApi
                            )
                        }

                        // Only this load shows a toast on timeout; the other 2000 loads ignore
                        // timeouts.
                        override fun onTimeout() {
                            ToastUtils.show(requireActivity(), decode("", ""))
                        }
                    },
                    lifecycleScope
                )
            }
        }
    }

    override fun onItemSelected(withdrawItemData: WithdrawItem) {
        // The hint is hidden only when the rate value covers the item's cash and the item has a
        // flag.
        if (WalletManager.rateFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            setGone(binding.hintView)
        } else {
            setVisible(binding.hintView)
        }
        // Redraws every row, not only the changed ones.
        adapter.notifyDataSetChanged()
    }

    /**
     * Both the confirm and the second dismiss callback of ActionCallback call requestClose; the
     * latter also shows a toast.
     */
    override fun onConfirm() {
        requestClose()
    }

    override fun onRetry() {}
    override fun onDismiss2() {
        requestClose()
        ToastUtils.show("", "", AppContext.context)
    }

    override fun onError() {}
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whichever path closed the dialog.
        EventBusHolder.instance.get(EventBus::class.java)
            .post(FlagHolder::class.java.name, FlagHolder(""), 0)
    }

    // the ad container is white while the dialog's window has focus
    private fun setShowStatus(focused: Boolean) {
        binding.adContainer.setBackgroundColor(if (focused) Color.WHITE else Color.TRANSPARENT)
    }

    // the coin balance as money, at the task manager's rate
    private fun setupProgress() {
        binding.rateText.text = "${WalletManager.rateFlow.value.toFloat() / TaskManagerImpl.rewardCallback.progress}"
    }

    // a finished coin task pays its coins into the wallet
    private fun taskCompletedAction(event: CoinEvent, dialog: CoinRewardDialog) {
        // Only events whose type matches the decoded string pay out, and their amount reaches
        // showCoinResult through rewardCoins.
        if (event.type == decode("", "")) {
            dialog.rewardCoins(event.amount)
        }
    }

    /**
     * Builds a ShowCoinResultLambda for the amount and invokes it at once.
     */
    private fun showCoinResult(coinNum: Int) = ShowCoinResultLambda(coinNum, this)()

    /**
     * Used by the guest login prompt's confirm.
     */
    private fun showProgressDialog(fragmentManager: FragmentManager, tag: String) = progressDialog.show(fragmentManager, tag)

    // counts today in the check-in days and shows the days reached
    private suspend fun showDialog() {
        // The counter updates on the IO dispatcher first; the views are only touched after
        // switching to Main.
        UserManager.updateDailyCounter()
        withContext(Dispatchers.Main) {
            binding.progressBar.progress = UserManager.getDayCount()
            binding.adCountText.text = "${UserManager.getDayCount()}"
        }
    }

    // the login prompt's "yes" runs the action on its activity; either button closes it
    private fun EmpowerFragment.runOnConfirm(action: (FragmentActivity) -> Unit) = object : EmpowerFragment.EmpowerListener {
        // Inside the extension, requireActivity and dismissAllowingStateLoss belong to the prompt,
        // not this dialog. The action runs before the dismiss, while the prompt's activity is
        // still attached.
        override fun confirm() {
            action(requireActivity())
            dismissAllowingStateLoss()
        }

        override fun cancel() {
            dismissAllowingStateLoss()
        }
    }
}
