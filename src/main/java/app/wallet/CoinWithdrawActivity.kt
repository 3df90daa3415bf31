package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import ads.action.EventTracker
import ads.flyweight.AdLoader as AdRenderer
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
import events.CoinEvent
import eventbus.EventBus
import app.task.TaskManagerImpl as ConfigUtils
import app.util.ToastUtils as ToastHelper
import logging.LogLevel.DEFAULT as DefaultToastStyle
import app.sound.SoundManager.SoundPlayer
import app.util.setGone
import app.util.setVisible
import app.util.windowFocusFlow
import auth.AuthResult
import auth.WxLoginManager
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createBannerAd
import com.b.w.mobile.ui.core.createCoinTaskFragment
import app.ads.overlay.WithdrawDialog
import app.util3.Strings
import com.b.w.mobile.ui.core.currentVariant
import com.binioter.guideview.GuideBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import app.animdialog.AdLogger
import app.util.ToastUtils

class CoinWithdrawActivity : BaseDialogActivity(), WithdrawItemCallback, ActionCallback {
    val coinAdapter by lazy { WalletV2Adapter(this, this) }
    val binding: ActivityBinding by lazy { ActivityBinding.inflate(layoutInflater) }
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

    override fun createBinding(): ActivityBinding {
        return binding
    }

    override fun viewModel(): ResourceViewModel {
        return viewModel
    }

    override fun onError() {
    }

    override fun initViews() {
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
        binding.taskButton.setOnClickListener {
            BrowserActivity.start(this, "")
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
        binding.balanceText.text = "${WalletManager.rateFlow.value / ConfigUtils.rewardCallback.progress}"
        lifecycleScope.launchWhenCreated {
            ItemRepository.dao.observeAll()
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
                    if (wm.adCount >= 5) {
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
                        AdLoader.instance.loadAd(2000, adFallOutCallback = object : AdCallback {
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
                        }, coroutineScope = lifecycleScope)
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

    fun playCoinAnimation(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            createCoinTaskFragment(coinNum).show(supportFragmentManager, "")
        }

    }


    fun showWalletDialog() {
        val dialog = createBannerAd()
        var args = Bundle()
        args.putString(
            "",
            WalletManager.instance.firstConfig?.nodeToJson()
                .toString()
        )
        dialog.arguments = args
        dialog.delegate = object : WalletItemCallback {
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
        }
        dialog.setDismissListener2(object : AttachListener {
            override fun attach(activity: FragmentActivity) {
                if (WalletManager.adCount < 5) {
                    loadAd(false)
                }

            }
        })
        dialog.show(supportFragmentManager, "")
    }

    fun showGuideOverlay() {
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
        AdLoader.instance.loadAd(1020, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                adFlyweight.show2(
                    this@CoinWithdrawActivity, binding.adContainer,
                    AdRewardListener(canReward, this@CoinWithdrawActivity),
                )
            }

            override fun onTimeout() {
            }
        }, coroutineScope = lifecycleScope)
    }

    private fun showWithdrawDialog() {
        EventTracker.trackView("")
        if (UserManager.isLoggedIn()) {
            showHintDialog("")

            val dialog = WithdrawDialog()
            dialog.dismissListener = object : AttachListener {

                override fun attach(activity: FragmentActivity) {
                    EventTracker.trackImpression("")

                    AdLoader.instance.loadAd(
                        2000,
                        adFallOutCallback = AdShowListener(this@CoinWithdrawActivity),
                        coroutineScope = lifecycleScope
                    )
                }
            }

            dialog.show(supportFragmentManager, "")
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


    /**
     * 广告显示监听器
     * 用于监听广告加载更新
     */
    class AdShowListener(val activity: CoinWithdrawActivity) : AdCallback {
        override fun onAdLoaded(adLoader: AdRenderer) {
            EventTracker.trackFinish(Strings.decode("", ""))
            adLoader.show(
                activity,
                activity.binding.adContainer,
                AdRewardListener(activity),
            )
        }

        override fun onTimeout() {
            EventTracker.trackFinish(Strings.decode("", ""))
            activity.hideLoading()
            AdLogger.log("", "", ToastUtils)
        }

        class AdRewardListener(val activity: CoinWithdrawActivity) : AdEventListener {
            override fun onAdShown() {
            }

            override fun onAdDismissed() {
            }

            override fun onAdError(adError: ApiError) {
                activity.hideLoading()
                AdLogger.log("", "", ToastUtils)
            }

            override fun onReward(
                uuid: String, slotId: Int,
                platformId: Int,
                adId: String, price: Long,
                adActivityTime: Long,
                requestId: String,
            ) {
                EventTracker.trackEvent(Strings.decode("", ""))
                // Request a withdraw for the current entry while one is still left
                if (activity.coinAdapter.selectedPosition < activity.coinAdapter.items.size) {
                    WalletManager
                        .withdraw(
                            activity.coinAdapter.items[activity.coinAdapter.selectedPosition],
                            WithdrawResultCallback(activity)
                        )
                } else {
                    EventTracker.trackPurchase(Strings.decode("", ""))
                    activity.hideLoading()
                    AdLogger.log("", "", ToastUtils)
                }
            }
        }
    }
}
