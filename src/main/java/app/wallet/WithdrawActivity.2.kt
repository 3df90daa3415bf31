package app.wallet

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import ads.flyweight.AdLoader as AdFlyweight
import app.config.BaseDialogActivity
import app.config.AttachListener as DialogAttachListener
import app.ads.overlay.WithdrawDialog as WithdrawDialogFragment
import app.config.GridSpacingItemDecoration
import app.databinding.ActivityWithdrawBinding
import eventbus.EventBus
import eventbus.EventBusHolder
import auth.AuthResult
import auth.WxLoginManager
import app.util.ToastUtils as ToastHelper
import app.sound.SoundManager.SoundPlayer
import ads.action.EventTracker
import app.util.AppContext
import app.util.roundFloat
import app.util3.Strings
import app.util3.StringDecoder
import statusbar.StatusBarUtils.setStatusBarStyle as adjustWindowForCentering
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createCashOutFragment
import com.binioter.guideview.A554mmmmAm7_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import app.wallet.WithdrawViewModel as WalletViewModel
import app.wallet.parseSection as parseWalletConfig
import com.binioter.guideview.Component as ListItemSpec
import android.view.LayoutInflater
import databinding.BannerBinding
import databinding.CoinTipBinding
import kotlinx.coroutines.launch

class WithdrawActivity : BaseDialogActivity(), View.OnClickListener,
    WalletItemCallback, WithdrawUiCallback, ActionCallback {

    private val viewModel by viewModels<WalletViewModel>()

    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWithdrawBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        WithdrawAdapter(this, this)
    }

    private var delayedStart = false
    private var recyclerGuide = false
    private var withdrawing = false
    private var adReady = false

    override fun initViews() {
        adjustWindowForCentering(this, true)
        window.setDimAmount(0f)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        
        delayedStart = intent?.getBooleanExtra(Strings.decode("", ""), false) ?: false
        recyclerGuide = intent?.getBooleanExtra(Strings.decode("", ""), false) ?: false
        
        val walletConfig = parseWalletConfig(intent?.getStringExtra(Strings.decode("", "")))
        walletConfig?.let { viewModel.updateWalletConfig(it) }

        if (delayedStart) {
            // Give the layout time to settle before the guide overlay measures its target.
            lifecycleScope.launch {
                delay(400L)
                if (recyclerGuide) {
                    showSecondGuide()
                    playPulseAnimation()
                } else {
                    showFirstGuide()
                }
            }
        } else {
            playPulseAnimation()
        }

        binding.helpButton.setOnClickListener(this)
        binding.recordButton.setOnClickListener(this)
        binding.adButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.recyclerView.adapter = adapter

        val spaceHeight = resources.getDimension(R.dimen.AAii5ii15i).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(spacing = spaceHeight)
        )

        EventBusHolder.get(EventBus::class.java)
            .subscribe(this, AuthResult::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { authResult: AuthResult ->
                WxLoginManager.handleAuthResponse(this, authResult, this)
            }

        lifecycleScope.launchWhenCreated {
            WalletManager.adCountFlow.map { it.toString() }.collect(object : FlowCollector<String?> {
                override suspend fun emit(value: String?) {
                    binding.coinValue.text = value
                }
            })
        }

        lifecycleScope.launchWhenCreated {
            viewModel.walletItems.collect(object : FlowCollector<List<WalletState>?> {
                override suspend fun emit(value: List<WalletState>?) {
                    adapter.submitList(value.orEmpty())
                }
            })
        }

        AdLoader.getInstance().preloadAd(1020)
        AdLoader.getInstance().preloadAd(1030)
    }

    private fun showFirstGuide() {
        A554mmmmAm7_2()
            .AAtt5384ttt(binding.adButton)
            .A5ddddd560A(150)
            .A7llAl841ll(20)
            .A803h4Ahhhh(10)
            .AAii5ii15i(object : A554mmmmAm7_2.A554mmmmAm7_3 {
                override fun A3c916ccAcc() {}

                override fun onDismiss() {
                    EventTracker.trackEvent(Strings.decode("", ""))
                    withdrawing = true
                    binding.adButton.performClick()
                    playPulseAnimation()
                }
            })
            .A3c916ccAcc(CoinTipItem())
            .A554mmmmAm7()
            .AA475ppppp9(this)
    }

    private fun showSecondGuide() {
        if (binding.recyclerView.childCount == 0) return
        A554mmmmAm7_2()
            .AAtt5384ttt(binding.recyclerView.get(0).findViewById<View>(R.id.C9Crr293rrr))
            .A5ddddd560A(150)
            .A7llAl841ll(20)
            .AAm7mmmm407(true)
            .A803h4Ahhhh(10)
            .AAii5ii15i(object : A554mmmmAm7_2.A554mmmmAm7_3 {
                override fun A3c916ccAcc() {}

                override fun onDismiss() {
                    EventTracker.trackEvent(Strings.decode("", ""))
                    AdLoader.getInstance().preloadAd(1030)

                    if (!UserManager.isLoggedIn()) {
                        WxLoginManager.startWxLogin(this@WithdrawActivity)
                    }
                }
            })
            .A3c916ccAcc(BannerItem())
            .A554mmmmAm7()
            .AA475ppppp9(this)
    }

    private fun playPulseAnimation() {
        val animator = ValueAnimator.ofFloat(1.0F, 0.8F, 1.0F, 0.8F, 1.0F)
        animator.duration = 1500L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            binding.adButton.scaleX = animator.animatedValue as Float
            binding.adButton.scaleY = animator.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(a: Animator) {}
            override fun onAnimationEnd(a: Animator) {
                lifecycleScope.launch {
                    delay(3000L)
                    animator.start()
                }
            }
            override fun onAnimationRepeat(a: Animator) {}
            override fun onAnimationStart(a: Animator) {}
        })
        animator.start()
    }

    override fun onClick(v: View?) {
        if (v == binding.backButton) {
            finish()
        } else if (v == binding.helpButton) {
            EventTracker.trackEvent(Strings.decode("", ""))
            CloseDialogFragment().show(supportFragmentManager, Strings.decode("", ""))
        } else if (v == binding.recordButton) {
            EventTracker.trackEvent(Strings.decode("", ""))
            startActivity(Intent(this, WithdrawalRecordActivity::class.java))
        } else if (v == binding.adButton) {
            showHintDialog(Strings.decode("", ""))
            EventTracker.trackEvent(Strings.decode("", ""))
            AdLoader.getInstance().loadAd(2000, adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    dismissHintDialog()
                    adFlyweight.show2(this@WithdrawActivity, binding.adContainer, AdListener(this@WithdrawActivity))
                }

                override fun onTimeout() {
                    dismissHintDialog()
                    ToastHelper.show("", "", AppContext)
                    withdrawing = false
                }
            }, coroutineScope = lifecycleScope)
        }
    }

    fun windowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createBinding(): ActivityWithdrawBinding {
        return binding
    }

    override fun viewModel(): WalletViewModel {
        return viewModel
    }

    override fun pageName(): String {
        return Strings.decode("", "")
    }

    override fun onWalletItemSelected(walletItemData: WalletState?) {
        if (adReady && !recyclerGuide) {
            EventTracker.trackEvent(Strings.decode("", ""))
            AdLoader.getInstance().loadAd(1030, adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    adFlyweight.show2(this@WithdrawActivity, binding.adContainer, TopAdListener())
                    dismissHintDialog()
                    adReady = false
                }

                override fun onTimeout() {
                    dismissHintDialog()
                    adReady = false
                }
            }, coroutineScope = lifecycleScope)
        } else {
            val params = mapOf(Strings.decode("", "") to (walletItemData?.coin ?: 0))
            EventTracker.trackEvent(Strings.decode("", ""), params = params)
            AdLoader.getInstance().preloadAd(1030)
            if (UserManager.isLoggedIn()) {
                if (walletItemData != null) {
                    viewModel.checkWithdrawConditions(walletItemData, this)
                }
            } else {
                WxLoginManager.startWxLogin(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (delayedStart) {
            EventBusHolder.get(EventBus::class.java).post(
                WithdrawFlag::class.java.name,
                WithdrawFlag(""),
                0L
            )
        } else {
            EventBusHolder.get(EventBus::class.java).post(FlagHolder::class.java.name, FlagHolder(""), 0L)
        }
    }

    override fun onRetry() {
    }

    override fun onConfirm() {
        adReady = true
        dismissHintDialog()
    }

    override fun onDismiss2() {
        dismissHintDialog()
        ToastHelper.show("", "", AppContext)
    }

    override fun onError() {
    }

    override fun onStatusChanged(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletState) {
        // Branches are keyed by the ordinal of the result code.
        when (withdrawErrorCode.ordinal) {
            0 -> showWithdrawDialog(walletItemData)
            
            1 -> {
                dismissHintDialog()
                ToastHelper.show("", "", AppContext)
            }

            2 -> {
                showHintDialog(Strings.decode("", ""))
                val attachListener = object : DialogAttachListener {
                    override fun attach(activity: FragmentActivity) {
                        AdLoader.getInstance().loadAd(1030, adFallOutCallback = AdShowCallback(this@WithdrawActivity, walletItemData), coroutineScope = lifecycleScope)
                    }
                }
                val dialog = WithdrawDialogFragment()
                dialog.attachListener = attachListener
                dialog.show(supportFragmentManager, Strings.decode("", ""))
                AdLoader.getInstance().preloadAd(1030)
            }

            3 -> {
                dismissHintDialog()
                ToastHelper.show("", "", AppContext)
            }

            4 -> {
                dismissHintDialog()
                val text = Strings.decode("", "") + ((walletItemData.additional?.needViewCount ?: 0) - AdViewCounter.adViewCount) + Strings.decode("", "")
                ToastHelper.show(text)
            }

            5 -> {
                dismissHintDialog()
                val text = Strings.decode("", "") + ((walletItemData.additional?.needLoginDays ?: 0) - (viewModel.loginDays.value as Int)) + Strings.decode("", "")
                ToastHelper.show(text)
            }
        }
    }

    private fun showWithdrawDialog(walletItemData: WalletState) {
        dismissHintDialog()
        ToastHelper.show("", "", AppContext)
        SoundPlayer.play(R.raw.C4hhh938hCh)
        adapter.takeNextAfterTag(walletItemData.additional?.flag)
        val dismissCallback = FragmentRegistrationCallback(walletItemData)
        val cashOutFragment = createCashOutFragment(roundFloat(walletItemData.coin.toFloat() / 10000.0f).toString())
        cashOutFragment.setDismissListener2(dismissCallback)
        cashOutFragment.show(supportFragmentManager, Strings.decode("", ""))
    }

    /** 布局项目规格 */
    class BannerItem : ListItemSpec {

        override fun getView(inflater: LayoutInflater): View {
            return BannerBinding.inflate(inflater).root
        }
        override fun getFitPosition(): Int = 32
        override fun getXOffset(): Int = 0
        override fun getYOffset(): Int = 0
        override fun getAnchor(): Int = 5
    }

    /** 布局项目规格 */
    class CoinTipItem : ListItemSpec {

        override fun getView(inflater: LayoutInflater): View {
            val v = CoinTipBinding.inflate(inflater)
            v.tipText.text = StringDecoder.decode("", "")
            return v.root
        }

        override fun getFitPosition(): Int = 48
        override fun getXOffset(): Int = 0
        override fun getYOffset(): Int = 10
        override fun getAnchor(): Int = 4
    }
}
