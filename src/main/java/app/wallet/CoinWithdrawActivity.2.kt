package app.wallet

import ads.action.EventTracker
import ads.flyweight.AdRenderer
import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import animation.createBreatheAnimator
import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.browser.BrowserActivity
import app.config.AttachListener
import app.config.BaseDialogActivity
import app.config.GridSpacingItemDecoration
import app.config.ResourceViewModel
import app.databinding.ActivityBinding
import app.dialog.level.CashoutDialogFragment
import app.display.setFullScreen
import app.event.CoinEvent
import app.eventbus.EventBus
import app.settings.ConfigUtils
import app.sound.SoundPlayer
import app.toast.ToastHelper
import app.util.DefaultToastStyle
import app.util.setGone
import app.util.setVisible
import app.util.windowFocusFlow
import auth.AuthResult
import auth.WxLoginManager
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createBannerAd
import com.b.w.mobile.ui.core.currentVariant
import com.binioter.guideview.GuideBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoinWithdrawActivity : BaseDialogActivity(), WithdrawItemCallback, ActionCallback {
    val coinAdapter by lazy { WalletV2Adapter(this, this) }
    private val binding: ActivityBinding by lazy { ActivityBinding.inflate(layoutInflater) }
    private val viewModel: ResourceViewModel by viewModels()
    val layoutManager by lazy { GridLayoutManager(this, 3) }
    var appWidgetManager: AppWidgetManager? = null
    override fun onRetry() {
    }

    override fun onDismiss2() {
        dismissHintDialog()
        ToastHelper.show("", "", DefaultToastStyle)
    }

    override fun onConfirm() {
        dismissHintDialog()
    }

    override fun pageName(): String {
        return ""
    }

    override fun viewBinding(): ActivityBinding {
        return binding
    }

    override fun viewModel(): ResourceViewModel {
        return viewModel
    }

    override fun onError() {
    }

    override fun setupViews() {
        setFullScreen(true)
        window.setDimAmount(0f)
        window.setLayout(-1, -1)
        lifecycleScope.launch {
            binding.adContainer?.windowFocusFlow()?.collect(
                FlagCollector(
                    this@CoinWithdrawActivity
                )
            )
        }
        appWidgetManager = AppWidgetManager.getInstance(this)
        AdLoader.instance.cancelAd(2000)
        binding.taskButton.setOnClickListener {
            BrowserActivity.LAUNCHER.start(this, "")
        }

        binding.closeButton.setOnClickListener {
            finish()
        }
        createBreatheAnimator(binding.coinImage).start()
        EventBus.instance.subscribe<AuthResult>(this, Lifecycle.State.CREATED) { result ->
            if (currentVariant() == "") {
                WxLoginManager.handleAuthResponse(this, result, FailureCallback(this))
            } else {
                WxLoginManager.handleAuthResponse(this, result, null)
            }
        }
        lifecycleScope.launchWhenCreated {
            WalletManager.rateFlow.collect(CountUpCollector(this@CoinWithdrawActivity))
        }
        binding.balanceText.text = "${WalletManager.rateFlow.value / ConfigUtils.instance.rewardCallback.progress}"
        lifecycleScope.launchWhenCreated {
            ItemRepository.getStore()
                .getItemFlow()
                .collect(ListSortCollector(this@CoinWithdrawActivity))
        }
        binding.recyclerView.adapter = coinAdapter
        binding.recyclerView.layoutManager = layoutManager
        val spacing = resources.getDimension(R.dimen.AAii5ii15i).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3, spacing, spacing, false
            )
        )

        binding.coinImage.setOnClickListener {
            if (coinAdapter.selectedPosition < coinAdapter.items.size) {
                val item = coinAdapter.items[coinAdapter.selectedPosition]
                if (item.fakeNovice || item.novice) {
                    val wm = WalletManager.instance
                    if (wm.getAdCount() >= 5) {
                        if (wm.firstConfig?.coin?: 0 <= WalletManager.adCountFlow.value && (wm.firstConfig?.remain
                                ?: 0) > 0 && wm.firstConfig?.additional?.canWithDraw == true
                        ) {
                            showWithdrawDialog()
                        } else {
                            CashoutDialogFragment.showWithdraw(
                                supportFragmentManager,
                                coinAdapter.items[coinAdapter.selectedPosition]
                            )
                        }
                    } else {
                        showWalletDialog()
                    }

                } else {
                    if (WalletManager.rateFlow.value >= coinAdapter.items[coinAdapter.selectedPosition].cash && coinAdapter.items[coinAdapter.selectedPosition].flag != null) {
                        showWithdrawDialog()
                    } else {
                        showProgressDialog()
                        AdLoader.instance.loadAd(2000, adLoaded = object : AdCallback {
                            override fun onAdLoaded(adFlyweight: AdRenderer) {
                                hideLoading()
                                adFlyweight.show2(
                                    this@CoinWithdrawActivity,
                                    binding.adContainer,
                                    AdRewardListener(true, this@CoinWithdrawActivity)
                                )
                            }

                            override fun onTimeout() {
                                hideLoading()
                            }
                        }, lifecycle = lifecycleScope)
                    }
                }
            }
        }
        lifecycleScope.launch {
            if (!WalletManager.instance.isAdFeatureOn()) {
                delay(1000)
                loadAd(true)
            }
        }

        EventBus.instance.subscribe<CoinEvent>(
            this,
            Lifecycle.State.STARTED
        ) {
            lifecycleScope.launch {
                playCoinAnimation(it.coin)
            }
        }
    }


    override fun onItemSelected(withdrawItemData: WithdrawItem) {
        if (WalletManager.rateFlow.value >= withdrawItemData.cash && withdrawItemData.flag != null) {
            binding.tipView.setGone()
        } else {
            binding.tipView.setVisible()
        }
        coinAdapter.notifyDataSetChanged()

    }

    private fun playCoinAnimation(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            CoinRewardDialog(coinNum).show(supportFragmentManager, "")
        }

    }


    private fun showWalletDialog() {
        val dialog = createBannerAd()
        var args = Bundle()
        args.putString(
            "",
            WalletManager.instance.firstConfig?.toJson()
                .toString()
        )
        dialog.arguments = args
        dialog.setDelegate(object : WalletItemCallback {
            override fun onWalletItemSelected(walletItemData: WalletState?) {

                if (WalletManager.instance.firstConfig != null && WalletManager.adCountFlow.value >= (WalletManager.instance.firstConfig?.coin
                        ?: 0) && (WalletManager.instance.firstConfig?.remain
                        ?: 0) > 0 && WalletManager.instance.firstConfig?.additional?.canWithDraw == true
                ) {
                    showWithdrawDialog()
                } else {
                    CashoutDialogFragment.showWithdraw(
                        dialog.childFragmentManager,
                        coinAdapter.items[coinAdapter.selectedPosition]
                    )
                }
            }
        })
        dialog.setDismissListener2(object : AttachListener {
            override fun attach(activity: FragmentActivity) {
                if (WalletManager.instance.getAdCount() < 5) {
                    loadAd(false)
                }

            }
        })
        dialog.show(supportFragmentManager, "")
    }

    private fun showGuideOverlay() {
        SoundPlayer.play(R.raw.Akk105A9kkk)
        val uv1 = layoutManager.findViewByPosition(0)
        val uv2 = layoutManager.findViewByPosition(1)
        val uv3 = layoutManager.findViewByPosition(2)
        val uv4 = layoutManager.findViewByPosition(3)
        val guideBuilder = GuideBuilder()
            // Add target(s) to GuideView
            .AAtt5384ttt(uv1, uv2, uv3, uv4)
            // Custom Style GuideView
            .A5ddddd560A(216)
            .A7llAl841ll(20)
            .AAkkk824k9k(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                    showWalletDialog()
                }

            })
            .addComponent(TopBannerLayout())
            .addComponent(BottomBannerLayout())

        val guideView = guideBuilder
            .createGuide()

        guideView?.show(this)
        WalletManager.instance.clearAdFeature()
    }

    private fun loadAd(canReward: Boolean) {
        AdLoader.instance.loadAd(1020, adLoaded = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                AdLoader.instance.cancelAd(1020)
                adFlyweight.show2(
                    this@CoinWithdrawActivity, binding.adContainer,
                    AdRewardListener(canReward, this@CoinWithdrawActivity),
                )
            }

            override fun onTimeout() {
            }
        }, lifecycle = lifecycleScope)
    }

    private fun showWithdrawDialog() {
        EventTracker.trackView("")
        if (UserManager.instance.isLoggedIn()) {
            showHintDialog("")

            val dialog = WithdrawDialog()
            dialog.dismissListener = object : AttachListener {

                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackImpression("")

                    AdLoader.instance.loadAd(
                        2000,
                        adLoaded = AdListenerImpl22(this@CoinWithdrawActivity),
                        lifecycle = lifecycleScope
                    )
                }
            }

            dialog.show(supportFragmentManager, "")
            AdLoader.instance.cancelAd(2000)
        } else {
            val df = EmpowerFragment()
            df.setListener(WithdrawDialogCallback(df))
            df.show(supportFragmentManager, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.instance.post(FlagHolder(""))
        loadAd(false)
    }
}
