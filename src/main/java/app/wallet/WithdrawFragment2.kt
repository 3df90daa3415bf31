package app.wallet

import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdReporter
import ads.flyweight.AdEventListener as AdShowCallback
import app.ad.callback.AdCallback as AdLoadCallback
import app.ad.callback.AdLoader as AdManager
import Efff7f546fE.ApiError as AdError
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.BaseBindingDialogFragment
import base.SpaceItemDecoration
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createCoinTaskFragment
import app.util.ToastUtils as Toaster
import app.util.roundFloat as formatDecimal
import databinding.FragmentWithdrawBinding
import databinding.LayoutGuideTipBinding
import app.wallet.WithdrawAdapter as WalletAdapter
import com.binioter.guideview.Component as GuideComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ToastUtils.showMessage
import app.task.RewardCallback
import app.task.TaskReporter as RewardRepository
import app.sound.SoundManager.SoundPlayer
import app.util.ToastUtils as CoverToast
import app.display.ScreenUtils
import app.util3.Strings as StringCipher
import app.wallet.WalletState as WalletItemData
import app.wallet.WalletItemCallback as WalletItemClickListener
import app.wallet.WithdrawUiCallback as WithdrawResultListener
import app.wallet.WalletManager as CoinManager
import app.wallet.WithdrawalRecordActivity as HistoryActivity

class WithdrawFragment2 : BaseBindingDialogFragment<FragmentWithdrawBinding>(), View.OnClickListener,
    WalletItemClickListener,
    WithdrawResultListener {

    private val viewModel: WithdrawViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWithdrawBinding {
        return FragmentWithdrawBinding.inflate(inflater, container, false)
    }

    override fun getTrackingName(): String {
        return StringCipher.decrypt("", "")
    }

    private val adapter by lazy {
        WalletAdapter(requireContext(), this)
    }

    private var isFirstWithdraw = false

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        isFirstWithdraw = arguments?.getBoolean(StringCipher.decrypt("", ""), false) ?: false
        val pageSection = parseSection(arguments?.getString(StringCipher.decrypt("", "")))
        pageSection?.let {
            viewModel.updateWalletConfig(it)
        }
        AdManager.getInstance().preloadAd(1030)
        if (isFirstWithdraw) {
            showGuideView()
        } else {
            startBreathingAnimation()
        }
        binding.btnClose.setOnClickListener(this)
        binding.btnHistory.setOnClickListener(this)
        binding.btnWatchAd.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.rvWallet.adapter = adapter
        binding.rvWallet.addItemDecoration(SpaceItemDecoration(topMargin = resources.getDimension(R.dimen.wallet_item_spacing).toInt()))
        lifecycleScope.launchWhenCreated {
            CoinManager.adCountFlow.collect {
                binding.tvCoins.text = it.toString()
                binding.tvCash.text = getString(
                    R.string.withdraw_cash_format,
                    (it / 10000f).formatDecimal(2).toString()
                )
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.walletItems.collect {
                if (it != null) {
                    adapter.setItems(it.sortedWith(WalletItemComparator()), true)
                }
            }
        }
    }


    override fun onWalletItemSelected(walletItemData: WalletItemData?) {
        walletItemData ?: return
        viewModel.withdraw(walletItemData, this)
    }

    override fun onStatusChanged(withdrawErrorCode: WithdrawErrorCode, walletItem: WalletItemData) {
        when (withdrawErrorCode) {
            WithdrawErrorCode.START_WITHDRAW -> {
                showHint(StringCipher.decrypt("", ""))
            }

            WithdrawErrorCode.SUCCESS -> {
                val adManager = AdManager
                if (adManager.getInstance().hasAd(1030, 0, 0)) {
                    adManager.getInstance().loadAd(1030, adFallOutCallback = object : AdLoadCallback {
                        override fun onTimeout() {
                            showWithdrawItem(walletItem.additional?.flag)
                        }

                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            requestClose()
                            adFlyweight.show(requireActivity(), binding.adContainer, AdCloseCallback(this@WithdrawFragment2, walletItem))
                        }
                    })
                } else {
                    showWithdrawItem(walletItem.additional?.flag)
                }
            }

            WithdrawErrorCode.FAILED -> {
                requestClose()
                CoverToast.show("", "", Toaster)
            }
            WithdrawErrorCode.COIN_DISCONTENT -> {
                requestClose()
                CoverToast.show("", "", Toaster)
            }
            WithdrawErrorCode.VIEW_COUNT_DISCONTENT -> {
                requestClose()
                val message = "${StringCipher.decrypt("", "")}${(walletItem.additional?.needViewCount
                    ?: 0) - AdViewCounter.adViewCount}${StringCipher.decrypt("", "")}"
                Toaster.showMessage(message)
            }
            WithdrawErrorCode.LOGIN_DAY_DISCONTENT -> {
                requestClose()

                val message =
                    "${StringCipher.decrypt("", "")}${(walletItem.additional?.needLoginDays ?: 0) - viewModel.loginDays.value}${StringCipher.decrypt("", "")}"
                Toaster.showMessage(message)
            }
            else -> {
            }
        }
    }

    private fun startBreathingAnimation() {
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f, 0.8f, 1.0f)

        scaleAnimator.duration = 1500

        scaleAnimator.interpolator = LinearInterpolator()

        scaleAnimator.addUpdateListener {
            binding.btnWatchAd.scaleX = scaleAnimator.animatedValue as Float
            binding.btnWatchAd.scaleY = scaleAnimator.animatedValue as Float
        }

        scaleAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(p0: Animator) {

            }

            // Replay the pulse after a short pause
            override fun onAnimationEnd(p0: Animator) {
                lifecycleScope.launch {
                    delay(500)
                    scaleAnimator.start()
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        scaleAnimator.start()
    }


    private fun showWithdrawItem(flag: String?) {
        requestClose()
        CoverToast.show("", "", Toaster)
        SoundPlayer.play(R.raw.withdraw_sound)
        adapter.takeNextAfterTag(flag)
    }

    private fun showGuideView() {
        com.binioter.guideview.A554mmmmAm7_2().AAtt5384ttt(binding.btnWatchAd)
            .A5ddddd560A(150).A7llAl841ll(20).A803h4Ahhhh(10)
            .AAii5ii15i(
                object : com.binioter.guideview.A554mmmmAm7_2.A554mmmmAm7_3 {
                    override fun A3c916ccAcc() {
                    }

                    override fun onDismiss() {
                        startBreathingAnimation()
                    }
                }
            ).A3c916ccAcc(object : GuideComponent {
                override fun getView(inflater: LayoutInflater): View {
                    val inflate = LayoutGuideTipBinding.inflate(inflater)
                    inflate.tvTip.text = StringCipher.decrypt("", "")
                    return inflate.rootLayout
                }

                override fun getAnchor(): Int {
                    return 4
                }

                override fun getFitPosition(): Int {
                    return 48
                }

                override fun getXOffset(): Int {
                    return 0
                }

                override fun getYOffset(): Int {
                    return 10
                }
            }).A554mmmmAm7()
            .AA475ppppp9(requireActivity())
    }

    class WalletItemComparator : Comparator<WalletItemData?> {
        override fun compare(p0: WalletItemData?, p1: WalletItemData?): Int {
            return compareValues(p0?.coin, p1?.coin)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack -> {
                dismissAllowingStateLoss()
            }
            binding.btnClose -> {
                CloseDialogFragment().show(childFragmentManager, StringCipher.decrypt("", ""))
            }
            binding.btnHistory -> {
                startActivity(Intent(requireContext(), HistoryActivity::class.java))
            }
            binding.btnWatchAd -> {
                showHint(StringCipher.decrypt("", ""))
                AdManager.getInstance().loadAd(2000, adFallOutCallback = object :
                    AdLoadCallback {

                    override fun onTimeout() {
                        requestClose()
                        CoverToast.show(
                            "",
                            "",
                            Toaster
                        )
                    }

                    override fun onAdLoaded(adFlyweight: AdFlyweight) {
                        requestClose()
                        adFlyweight.show(requireActivity(), binding.adContainer, AdCloseCallbackNoOp(this@WithdrawFragment2))
                    }

                }, coroutineScope = lifecycleScope)
            }
            else -> {}
        }
    }

    private class AdCloseCallbackNoOp(private val outer: WithdrawFragment2,) : AdShowCallback {
        override fun onAdDismissed() {
        }

        override fun onAdError(adError: AdError) {
            outer.requestClose()
            CoverToast.show(
                "",
                "",
                Toaster
            )
        }

        override fun onAdShown() {
            val adManager = AdManager.getInstance()
            val activity = outer.requireActivity()
            adManager.preloadAd(1040, ScreenUtils.getScreenWidth(activity), outer.resources.getDimension(R.dimen.native_ad_height).toInt())
        }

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
            outer.showHint(StringCipher.decrypt("", ""))
            RewardRepository.reportTask(
                uuid, StringCipher.decrypt("", ""), slotId, platformId, adId, price, adActivityTime,
                RewardAdCallback(outer),
                outer.lifecycleScope
            )
        }
    }

    private class AdCloseCallback(private val outer: WithdrawFragment2, private val walletItem: WalletItemData,) : AdShowCallback {
        override fun onAdDismissed() {
        }

        override fun onAdError(adError: AdError) {
            outer.showWithdrawItem(walletItem.additional?.flag)
        }

        override fun onAdShown() {
        }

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
            outer.showWithdrawItem(walletItem.additional?.flag)
        }
    }

    private class RewardAdCallback(private val outer: WithdrawFragment2,) : RewardCallback {
        override fun onReward(rewardCoinNumber: Long) {
            outer.requestClose()

            val dialog = createCoinTaskFragment(rewardCoinNumber.toInt(), StringCipher.decrypt("", ""))
            val manager = outer.childFragmentManager
            dialog.show(manager, "")
            AdViewCounter.incrementAdViewCount()
        }

        override fun onError(code: Int, message: String) {
            outer.requestClose()
        }
    }

}
