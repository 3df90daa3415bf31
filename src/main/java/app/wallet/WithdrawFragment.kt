/*
 * A full-screen dialog shows the wallet balance and a three-column grid of withdrawal options, and
 * runs a withdrawal through ads, login and result dialogs. Setup subscribes to a balance flow, to
 * an item list from a DAO, and to two event-bus messages: auth results and ad completions. The
 * withdraw button picks a path from the selected item: novice items go to a wallet dialog or
 * straight to requestWithdraw, and other items either load an ad or call requestWithdraw.
 * requestWithdraw requires login and shows a progress dialog whose attach hook loads an ad; the
 * nested listeners turn an ad reward into WithdrawManager.withdraw and handle its result.
 * adapter.selectedPosition is shared state read by the button handler, requestWithdraw, the wallet
 * dialog delegate and the nested listeners.
 */
package app.wallet

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import animation.createBreatheAnimator
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.AttachListener
import app.config.BaseBindingDialogFragment
import app.config.BaseDialogActivity
import app.config.GridSpacingItemDecoration
import app.util.ToastUtils
import app.util3.StringDecoder
import auth.AuthResult
import auth.WxLoginManager
import app.account2.ActionCallback
import app.account2.UserManager
import app.browser.BrowserActivity
import app.task.TaskManagerImpl as TaskManager
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.b.w.mobile.ui.core.currentVariant
import ads.flyweight.AdLoader as AdFlyweight
import app.wallet.FragmentWithdrawBinding
import databinding.GuideTipBinding
import eventbus.EventBus
import eventbus.EventBusHolder
import logging.LogLevel as ToastType
import app.util.hide
import app.util.show
import com.binioter.guideview.Component as GuideComponent
import app.reward.AdCompletionMessage as CompletionMessage
import app.sound.SoundManager.SoundPlayer
import ads.action.EventTracker
import app.dialog.level.CashoutDialogFragment as WithdrawDialog
import app.dialog.level.WithdrawProgressDialog
import app.wallet.DialogHost as LoginDialog
import app.wallet.ConfirmCallback as LoginDismissCallback
import com.b.w.mobile.ui.core.createBannerAd as createWalletDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import app.reward.AdCompletionMessage
import app.animdialog.AdLogger
import app.task.TaskManagerImpl as RewardConfig
import app.ads.overlay.AdLoader as EventPoster
import app.util.roundDouble
import app.wallet.WalletManager as WithdrawManager
import app.wallet.WalletManager
import com.b.w.mobile.ui.core.createCashOutFragment

class WithdrawFragment : BaseBindingDialogFragment<FragmentWithdrawBinding>(), WithdrawItemCallback, ActionCallback {

    /**
     * Public so the nested listener classes can read items and selectedPosition when ad and
     * withdraw callbacks arrive.
     */
    val adapter by lazy { WalletV2Adapter(requireActivity(), this) }

    /**
     * Three spans, matching the span count given to GridSpacingItemDecoration; showGuideTour reads
     * child views 0 to 3 from this manager.
     */
    private val layoutManager by lazy { GridLayoutManager(requireActivity(), 3) }

    /**
     * Null until showGuideTour runs; the tip's action button dismisses the guide through this
     * field.
     */
    private var guideView: Guide? = null

    private var appWidgetManager: AppWidgetManager? = null

    /**
     * Also used as the prefix of every click event name tracked in showGuideTour.
     */
    override fun getTrackingName(): String = StringDecoder.decode("", "")

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.85f

    /**
     * attachToParent is false so the base dialog class decides where the root view goes.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWithdrawBinding = FragmentWithdrawBinding.inflate(inflater, container, false)

    override fun setupViews() {
        appWidgetManager = AppWidgetManager.getInstance(requireActivity())
        binding.helpButton.setOnClickListener { view ->
            BrowserActivity.start(requireActivity(), StringDecoder.decode("", ""))
        }
        binding.closeButton.setOnClickListener { view -> dismissAllowingStateLoss() }
        createBreatheAnimator(binding.withdrawButton).start()
        // Auth results are handled while the fragment is at least CREATED, on the main dispatcher
        // without re-dispatch; the variant check only decides whether an AdRewardCallback for this
        // fragment is passed or null.
        EventBusHolder.get(EventBus::class.java).observe(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { it: AuthResult ->
            if (currentVariant() == StringDecoder.decode("", "")) {
                WxLoginManager.handleAuthResponse(requireActivity() as BaseDialogActivity, it, AdRewardCallback(this))
            } else {
                WxLoginManager.handleAuthResponse(requireActivity() as BaseDialogActivity, it, null)
            }
        }
        // Collection is paused while the lifecycle is below CREATED and resumes when it returns.
        lifecycleScope.launchWhenCreated {
            WalletManager.rateFlow.collect(AnimatedCounterCollector(this@WithdrawFragment))
        }
        // Seeds the text before the first flow value arrives: the balance is divided as a float by
        // the progress value, so a balance of 500 and progress of 100 show "5.0".
        binding.balanceText.text = (WalletManager.rateFlow.value.toFloat() / TaskManager.rewardCallback.progress).toString()
        lifecycleScope.launchWhenCreated {
            // Every emission of the full item list from the DAO goes to SortedListCollector for
            // this fragment.
            ItemRepository.dao.observeAll().collect(SortedListCollector(this@WithdrawFragment))
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // The dimension is truncated to whole pixels and used as both spacing arguments of the
        // decoration.
        val spacing = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.AAii5ii15i).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, spacing, false))
        binding.withdrawButton.setOnClickListener { view ->
            if (adapter.selectedPosition < adapter.items.size) {
                val item = adapter.items[adapter.selectedPosition]
                if (item.fakeNovice || item.novice) {
                    // Below five ads watched, novice items always open the wallet dialog instead
                    // of withdrawing.
                    if (WalletManager.adCount < 5) {
                        openWithdrawDialog()
                    } else {
                        // Withdraw directly when the first wallet config allows it
                        val firstConfig = WalletManager.firstConfig
                        // All four checks must pass: a config exists, the ad count is at least its
                        // coin value, remain is positive (a null counts as 0), and canWithDraw is
                        // exactly true. With coin 3, ad count 3, remain 1 and canWithDraw true
                        // this withdraws; with remain null it falls through to the cash-out
                        // dialog.
                        if (firstConfig != null && WalletManager.adCountFlow.value >= firstConfig.coin && (firstConfig.remain?:0) > 0 && firstConfig.additional?.canWithDraw == true) {
                            requestWithdraw()
                            return@setOnClickListener
                        }
                        WithdrawDialog.showWithdraw(requireActivity().supportFragmentManager, adapter.items[adapter.selectedPosition])
                    }
                } else if (WalletManager.rateFlow.value < item.cash || item.flag == null) {
                    requestDismissConfirm()
                    // Ad slot 2000 is requested on this fragment's lifecycle scope, with
                    // AdFlyweightListener receiving its result.
                    AdLoader.instance.loadAd(2000, coroutineScope = lifecycleScope, adFallOutCallback = AdFlyweightListener(this))
                } else {
                    requestWithdraw()
                }
            }
        }
        // Only when the ad feature is off, the fragment waits one second and then loads slot 1020
        // with isStart true, so a reward opens the wallet dialog.
        lifecycleScope.launch {
            if (!WalletManager.isAdFeatureOn()) {
                delay(1000L)
                loadAd(true)
            }
        }
        // Each ad completion message received while STARTED launches a coroutine that shows its
        // coin count.
        EventBusHolder.get(EventBus::class.java).observe(
            this,
            CompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { it: CompletionMessage ->
            lifecycleScope.launch(block = ShowCoinDialogCoroutine(it.coins, this@WithdrawFragment))
        }
    }

    /**
     * Posts a FlagHolder with no delay on the shared bus, then requests slot 1020 with isStart
     * false.
     */
    override fun onDestroy() {
        super.onDestroy()
        val flagHolder = FlagHolder("")
        EventBusHolder.get(EventBus::class.java).post(FlagHolder::class.java.name, flagHolder, 0L)
        loadAd(false)
    }

    private fun requestWithdraw() {
        // Tracked before the login check, so logged-in and logged-out attempts both count.
        EventTracker.trackPurchase(StringDecoder.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHint(StringDecoder.decode("", ""))
            // The ad for slot 2000 is requested only once the progress dialog attaches to an
            // activity, and its result goes to WithdrawAdCallback.
            val attachListener = object : AttachListener {
                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackEvent(StringDecoder.decode("", ""))
                    AdLoader.instance.loadAd(2000, adFallOutCallback = WithdrawAdCallback(this@WithdrawFragment), coroutineScope = lifecycleScope)
                }
            }
            // Uses the item at selectedPosition; this index must be inside adapter.items when this
            // runs.
            val dialog: BaseBindingDialogFragment<*> = WithdrawProgressDialog.newInstance(adapter.items[adapter.selectedPosition])
            dialog.attachListener = attachListener
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        } else {
            // When not logged in, the login dialog is shown instead, with a listener that wraps
            // that same dialog.
            val loginDialog = LoginDialog()
            loginDialog.setListener(LoginDismissCallback(loginDialog))
            loginDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * The tip shows exactly when the balance covers the item's cash and the item has a flag:
     * balance 300 with cash 200 shows it, and balance 100 hides it. notifyDataSetChanged then
     * rebinds every cell.
     */
    override fun onItemSelected(withdrawItemData: WithdrawItem){
        if (WalletManager.rateFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.tipView.show()
        } else {
            binding.tipView.hide()
        }
        adapter.notifyDataSetChanged()
    }

    override fun onConfirm()  {
        requestClose()
    }

    /**
     * Closes like onConfirm, then also shows a default toast.
     */
    override fun onDismiss2() {
        requestClose()
        ToastUtils.show("", "", ToastType.DEFAULT)
    }

    /**
     * Requests ad slot 1020 and shows it in adContainer when loaded; isStart is passed to
     * AdRewardListener to decide whether a reward opens the wallet dialog. A timeout is ignored.
     */
    private fun loadAd(isStart: Boolean) {
        AdLoader.instance.loadAd(1020, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                adFlyweight.show(requireActivity(), binding.adContainer, AdRewardListener(isStart, this@WithdrawFragment))
            }
            override fun onTimeout() = Unit
        }, coroutineScope = lifecycleScope)
    }

    override fun onError() {}

    override fun onRetry() {}

    /**
     * Tracks and plays a sound, then highlights the first four grid cells. findViewByPosition
     * returns null for any cell that is not laid out. Dismissing the guide tracks a click and
     * opens the wallet dialog.
     */
    fun showGuideTour() {
        EventTracker.trackClick(getTrackingName() + StringDecoder.decode("", ""))
        SoundPlayer.play(com.b.w.mobile.ui.core.R.raw.Akk105A9kkk)
        // Highlight the first four grid items
        val guideViewBuilder = GuideBuilder()
            .AAtt5384ttt(
                layoutManager.findViewByPosition(0),
                layoutManager.findViewByPosition(1),
                layoutManager.findViewByPosition(2),
                layoutManager.findViewByPosition(3)
            )
            .A5ddddd560A(216)
            .A7llAl841ll(20)
            .AAkkk824k9k(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}
                override fun onDismiss() {
                    EventTracker.trackClick(getTrackingName() + StringDecoder.decode("", ""))
                    openWithdrawDialog()
                }
            })
            .addComponent(BannerLayoutProvider())
            .addComponent(object : GuideComponent {
                override fun getAnchor(): Int = 4
                override fun getFitPosition(): Int = 32
                override fun getXOffset(): Int = 0
                override fun getYOffset(): Int = 30
                override fun getView(inflater: LayoutInflater): View {
                    val binding = GuideTipBinding.inflate(inflater)
                    // Dismisses through the field, so the field must already be assigned when the
                    // tip is tapped.
                    binding.actionView.setOnClickListener { view ->
                        EventTracker.trackClick(getTrackingName() + StringDecoder.decode("", ""))
                        guideView?.dismiss()
                    }
                    return binding.tipLayout
                }
        })
        // Assigned before show so the tip button has a guide to dismiss.
        guideView = guideViewBuilder.createGuide()
        guideView?.show(requireActivity(), binding.adContainer)
        // The ad feature flag is cleared right after the guide is shown.
        WalletManager.clearAdFeature()
    }

    private fun openWithdrawDialog() {
        val walletDialog = createWalletDialog()
        val bundle = Bundle()
        val key = StringDecoder.decode("", "")
        // With no first config, the safe call yields null and toString() stores the text "null"
        // under the key.
        bundle.putString(key, WalletManager.firstConfig?.let { it.nodeToJson() }.toString())
        walletDialog.arguments = bundle
        walletDialog.delegate = object : WalletItemCallback {
            // Uses the same direct-withdraw test as the button handler; otherwise the cash-out
            // dialog goes on the wallet dialog's child fragment manager, so it stacks above that
            // dialog.
            override fun onWalletItemSelected(walletItemData: WalletState?) {
                // Withdraw directly when the first wallet config allows it
                val firstConfig = WalletManager.firstConfig
                if (firstConfig != null && WalletManager.adCountFlow.value >= firstConfig.coin && (firstConfig.remain?:0) > 0 && firstConfig.additional?.canWithDraw == true) {
                    requestWithdraw()
                    return
                }
                WithdrawDialog.showWithdraw(walletDialog.childFragmentManager, adapter.items[adapter.selectedPosition])
            }
        }
        walletDialog.setDismissListener2(object : AttachListener {
            override fun attach(activity: FragmentActivity) {
                // On dismissal, below five ads watched, slot 1020 is loaded again with isStart
                // false, so its reward does not reopen this dialog.
                if (WalletManager.adCount < 5) {
                    loadAd(false)
                }
            }
        })
        walletDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }

    fun showCoinReward(coinNum: Int) {
        // Unlike the completion message path, this waits until the fragment is RESUMED before
        // showing the coin dialog.
        lifecycleScope.launchWhenResumed(ShowCoinDialogCoroutine(coinNum, this))
    }

    /**
     * 广告奖励监听器
     * @property openDialog 是否打开提现对话框
     * @property fragment 提现页面Fragment
     */
    class AdRewardListener(
        val openDialog: Boolean,
        val fragment: WithdrawFragment
    ) : AdEventListener {

        /**
         * 广告加载失败回调
         * @param adError 广告错误信息
         */
        override fun onAdError(adError: ApiError) {
        }

        /**
         * 广告加载成功回调
         * @param uuid 广告唯一标识
         * @param slotId 广告位ID
         * @param platformId 平台ID
         * @param adId 广告ID
         * @param price 价格
         * @param adActivityTime 广告活动时间
         * @param requestId 请求ID
         */
        override fun onReward(
            uuid: String, slotId: Int, platformId: Int,
            adId: String, price: Long, adActivityTime: Long, requestId: String
        ) {
            // Only ads loaded with isStart true, as in the delayed load from setupViews, open the
            // wallet dialog on reward; other rewards are ignored here.
            if (openDialog) {
                fragment.openWithdrawDialog()
            }
        }

        /**
         * 广告曝光回调
         */
        override fun onAdShown() {
        }

        /**
         * 广告展示失败回调
         */
        override fun onAdDismissed() {
        }
    }

    /**
     * 提现结果回调
     * @property fragment 提现页面Fragment
     */
    class WithdrawResultCallback(
        val fragment: WithdrawFragment
    ) : WithdrawListener {

        /**
         * 提现结果回调
         * @param withdrawErrorCode 提现结果错误码
         * @param withdrawItemData 提现项数据
         */
        override fun onResult(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
            // Tracked once for every result before branching on success.
            EventTracker.trackStep(StringDecoder.decode("", ""))
            if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                // On success the fragment closes, then shows a cash-out fragment with the item's
                // cash divided by the reward rate and rounded to one decimal; cash 300 with rate
                // 100 gives 3.
                fragment.requestClose()
                fragment.requireActivity()?.let {
                    createCashOutFragment(roundDouble(
                        (withdrawItemData.cash / RewardConfig.rewardCallback.rate).toDouble(), 1).toString()
                    ).show(it.supportFragmentManager, StringDecoder.decode("", ""))
                }
                // For a fake novice selection the ad count is decreased, an empty completion
                // message with 0 coins is posted, and a Placeholder is handed to EventPoster with
                // the shared bus.
                if (fragment.adapter.items[fragment.adapter.selectedPosition].fakeNovice) {
                    WithdrawManager.decreaseAdCount()
                    EventBusHolder.getBus(EventBus::class.java)
                        .post(AdCompletionMessage::class.java.name, AdCompletionMessage("", 0), 0L)
                    EventPoster.loadAd("", "", Placeholder::class.java.name,
                        EventBusHolder.getBus(EventBus::class.java), Placeholder::class.java.name, Placeholder(), 0L)

                }
            } else {
                // Any non-success code closes the fragment and shows a toast, after tracking a
                // separate step.
                EventTracker.trackStep(StringDecoder.decode("", ""))
                fragment.requestClose()
                AdLogger.showToast("", "", ToastUtils)
            }
        }
    }

    /**
     * 广告加载监听器
     * @property fragment 提现页面Fragment
     */
    class AdLoadListener(
        val fragment: WithdrawFragment
    ) : AdEventListener {

        /**
         * 广告曝光回调
         */
        override fun onAdShown() {
        }

        /**
         * 广告展示失败回调
         */
        override fun onAdDismissed() {
        }

        /**
         * 广告加载失败回调
         * @param adError 广告错误信息
         */
        override fun onAdError(adError: ApiError) {
            // A failed ad closes the fragment and shows a toast, so the user does not stay on a
            // withdrawal that cannot continue.
            fragment.requestClose()
            AdLogger.showToast("", "", ToastUtils)
        }

        /**
         * 广告加载成功回调
         * @param uuid 广告唯一标识
         * @param slotId 广告位ID
         * @param platformId 平台ID
         * @param adId 广告ID
         * @param price 价格
         * @param adActivityTime 广告活动时间
         * @param requestId 请求ID
         */
        override fun onReward(
            uuid: String, slotId: Int, platformId: Int,
            adId: String, price: Long, adActivityTime: Long, requestId: String
        ) {
            // The reward starts the withdrawal for the selected item, with the result going to
            // WithdrawResultCallback. If the selection is no longer inside the list, it tracks a
            // step, closes and shows a toast.
            EventTracker.trackAdStep(StringDecoder.decode("", ""))
            if (fragment.adapter.selectedPosition < fragment.adapter.items.size) {
                WithdrawManager.withdraw(
                    fragment.adapter.items[fragment.adapter.selectedPosition],
                    WithdrawResultCallback(fragment)
                )
            } else {
                EventTracker.trackStep(StringDecoder.decode("", ""))
                fragment.requestClose()
                AdLogger.showToast("", "", ToastUtils)
            }
        }
    }
}
