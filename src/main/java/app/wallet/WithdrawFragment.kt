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
import app.task.TaskManager
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.b.w.mobile.ui.core.createWalletDialog
import com.b.w.mobile.ui.core.currentVariant
import ads.flyweight.AdFlyweight
import app.wallet.FragmentWithdrawBinding
import databinding.GuideTipBinding
import eventbus.EventBus
import eventbus.EventBusHolder
import logging.LogLevel as ToastType
import app.util.hide
import app.util.show
import guide.GuideComponent
import app.reward.AdCompletionMessage as CompletionMessage
import app.sound.SoundManager.SoundPlayer
import ads.action.EventTracker
import withdraw.WithdrawDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WithdrawFragment : BaseBindingDialogFragment<FragmentWithdrawBinding>(), WithdrawItemCallback, ActionCallback {

    private val adapter by lazy { WalletV2Adapter(requireActivity(), this) }

    private val layoutManager by lazy { GridLayoutManager(requireActivity(), 3) }

    private var guideView: Guide? = null

    private var appWidgetManager: AppWidgetManager? = null

    override fun getTrackingName(): String = StringDecoder.decode("", "")

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.85f

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWithdrawBinding = FragmentWithdrawBinding.inflate(inflater, container, false)

    override fun setupViews() {
        appWidgetManager = AppWidgetManager.getInstance(requireActivity())
        AdLoader.lazyInstance.cancelAd(2000)
        binding.helpButton.setOnClickListener { view ->
            BrowserActivity.start(requireActivity(), StringDecoder.decode("", ""))
        }
        binding.closeButton.setOnClickListener { view -> dismissAllowingStateLoss() }
        createBreatheAnimator(binding.withdrawButton).start()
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
        lifecycleScope.launchWhenCreated {
            WalletManager.rateFlow.collect(AnimatedCounterCollector(this@WithdrawFragment))
        }
        binding.balanceText.text = (WalletManager.rateFlow.value.toFloat() / TaskManager.getRewardCallback().getProgress()).toString()
        lifecycleScope.launchWhenCreated {
            ItemRepository.dao().getItems().collect(SortedListCollector(this@WithdrawFragment))
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        val spacing = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.AAii5ii15i).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, spacing, false))
        binding.withdrawButton.setOnClickListener { view ->
            if (adapter.selectedPosition < adapter.items.size) {
                val item = adapter.items[adapter.selectedPosition]
                if (item.fakeNovice || item.novice) {
                    if (WalletManager.adCount < 5) {
                        openWithdrawDialog()
                    } else {
                        // Withdraw directly when the first wallet config allows it
                        val firstConfig = WalletManager.firstConfig
                        if (firstConfig != null && WalletManager.adCountFlow.value >= firstConfig.coin && (firstConfig.remain?:0) > 0 && firstConfig.additional?.canWithDraw == true) {
                            requestWithdraw()
                            return@setOnClickListener
                        }
                        WithdrawDialog.showWithdraw(requireActivity().supportFragmentManager, adapter.items[adapter.selectedPosition])
                    }
                } else if (WalletManager.rateFlow.value < item.cash || item.flag == null) {
                    requestDismissConfirm()
                    AdLoader.lazyInstance.loadAd(2000, lifecycleScope = lifecycleScope, listener = AdFlyweightListener(this))
                } else {
                    requestWithdraw()
                }
            }
        }
        lifecycleScope.launch {
            if (!WalletManager.isAdFeatureOn) {
                delay(1000L)
                loadAd(true)
            }
        }
        EventBusHolder.get(EventBus::class.java).observe(
            this,
            CompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { it: CompletionMessage ->
            lifecycleScope.launch(block = CompletionTask(it, this@WithdrawFragment))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val flagHolder = FlagHolder("")
        EventBusHolder.get(EventBus::class.java).post(FlagHolder::class.java.name, flagHolder, 0L)
        loadAd(false)
    }

    private fun requestWithdraw() {
        EventTracker.trackPurchase(StringDecoder.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHint(StringDecoder.decode("", ""))
            val attachListener = object : AttachListener {
                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackEvent(StringDecoder.decode("", ""))
                    AdLoader.lazyInstance.loadAd(2000, listener = WithdrawAdListener(this@WithdrawFragment), lifecycleScope = lifecycleScope)
                }
            }
            val dialog: BaseBindingDialogFragment<*> = WithdrawProgressDialog.newInstance()
            dialog.attachListener = attachListener
            dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            AdLoader.lazyInstance.cancelAd(2000)
        } else {
            val loginDialog = LoginDialog()
            loginDialog.setOnLoginListener(LoginDismissCallback(loginDialog))
            loginDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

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

    override fun onDismiss2() {
        requestClose()
        ToastUtils.show("", "", ToastType.DEFAULT)
    }

    private fun loadAd(isStart: Boolean) {
        AdLoader.lazyInstance.loadAd(1020, listener = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                AdLoader.lazyInstance.cancelAd(1020)
                adFlyweight.show(requireActivity(), binding.adContainer, AdShowCallback(isStart, this@WithdrawFragment))
            }
            override fun onTimeout() = Unit
        }, lifecycleScope = lifecycleScope)
    }

    override fun onError() {}

    override fun onRetry() {}

    private fun showGuideTour() {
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
                override fun getGravity(): Int = 4
                override fun getPadding(): Int = 32
                override fun getXOffset(): Int = 0
                override fun getYOffset(): Int = 30
                override fun createView(inflater: LayoutInflater): View {
                    val binding = GuideTipBinding.inflate(inflater)
                    binding.actionView.setOnClickListener { view ->
                        EventTracker.trackClick(getTrackingName() + StringDecoder.decode("", ""))
                        guideView?.dismiss()
                    }
                    return binding.tipLayout
                }
        })
        guideView = guideViewBuilder.createGuide()
        guideView?.show(requireActivity(), binding.adContainer)
        WalletManager.clearAdFeature()
    }

    private fun openWithdrawDialog() {
        val walletDialog = createWalletDialog()
        val bundle = Bundle()
        val key = StringDecoder.decode("", "")
        bundle.putString(key, WalletManager.firstConfig?.let { toJson(it) }.toString())
        walletDialog.arguments = bundle
        walletDialog.setWalletItemListener(object : WalletItemListener {
            override fun onItemClick(walletItemData: WalletItemData?) {
                // Withdraw directly when the first wallet config allows it
                val firstConfig = WalletManager.firstConfig
                if (firstConfig != null && WalletManager.adCountFlow.value >= firstConfig.coin && (firstConfig.remain?:0) > 0 && firstConfig.additional?.canWithDraw == true) {
                    requestWithdraw()
                    return
                }
                WithdrawDialog.showWithdraw(walletDialog.childFragmentManager, adapter.items[adapter.selectedPosition])
            }
        })
        walletDialog.setOnAttachListener(object : AttachListener {
            override fun attach(activity: FragmentActivity) {
                if (WalletManager.adCount < 5) {
                    loadAd(false)
                }
            }
        })
        walletDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }

    private fun showCoinReward(coinNum: Int) {
        lifecycleScope.launchWhenResumed(CoinRewardTask(coinNum, this))
    }
}
