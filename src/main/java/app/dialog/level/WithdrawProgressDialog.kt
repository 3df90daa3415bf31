package app.dialog.level

import Efff7f546fE.ApiError
import databinding.DialogWithdrawProgressBinding
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ads.action.Analytics
import ads.flyweight.AdEventListener
import app.account2.ActionCallback
import app.account2.UserManager
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.animdialog.AdLogger
import app.config.AttachListener as ActivityAttachCallback
import app.config.BaseBindingDialogFragment
import app.config.BaseDialogActivity
import app.util.AppContext
import app.util.roundDouble
import app.util3.StringDecoder
import app.wallet.DialogHost as EmpowerFragment
import app.wallet.WalletManager
import app.wallet.WithdrawErrorCode
import app.wallet.WithdrawItem
import app.wallet.WithdrawListener
import app.dialog.level.WithdrawProgressDialog as WithdrawSuccessDialog
import app.dialog.level.WithdrawProgressDialog
import app.wallet.fromJson
import app.wallet.toJsonObject
import auth.AuthResult
import auth.WxLoginManager
import com.b.w.mobile.ui.core.createCashOutFragment
import com.b.w.mobile.ui.core.currentVariant
import eventbus.EventBusCore
import eventbus.EventBusProvider
import kotlinx.coroutines.Dispatchers
import app.task.TaskManagerImpl

class WithdrawProgressDialog : BaseBindingDialogFragment<DialogWithdrawProgressBinding>(), ActionCallback {
    override fun onError() {

    }


    private var withdrawItem: WithdrawItem? = null

    companion object {

        fun newInstance(walletItemData: WithdrawItem): WithdrawProgressDialog {
            val fragment = WithdrawProgressDialog()
            val args = Bundle()
            args.putString(StringDecoder.decode("", ""), walletItemData.toJsonObject().toString())
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWithdrawProgressBinding =
        DialogWithdrawProgressBinding.inflate(inflater, container, false)

    override fun getTrackingName(): String = StringDecoder.decode("", "")

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0.0f

    override fun setupViews() {
        withdrawItem =
            fromJson(arguments?.getString(StringDecoder.decode("", "")))
        // 观察 AuthResult 事件
        val onAuthResult: (AuthResult) -> Unit = { authResult ->
            activity?.let {
                WxLoginManager.handleAuthResponse(it as BaseDialogActivity, authResult, this@WithdrawProgressDialog)
            }
        }
        EventBusProvider.get(EventBusCore::class.java).observe(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            onAuthResult
        )
        // 图标脉冲缩放动画
        val scaleAnimation = ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.withdrawButton.scaleX = scale
                binding.withdrawButton.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // 图标旋转动画
        val rotationAnimation = ValueAnimator.ofFloat(360f).apply {
            addUpdateListener { animator ->
                binding.spinnerView.rotation = animator.animatedValue as Float
            }
            interpolator = LinearInterpolator()
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        // 光晕闪烁动画
        val glowAnimation = ValueAnimator.ofFloat(0.2f, 1.0f).apply {
            addUpdateListener { animator ->
                val alpha = animator.animatedValue as Float
                binding.glowTop.alpha = alpha
                binding.glowMiddle.alpha = alpha
                binding.glowBottom.alpha = alpha
            }
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // 初始弹出动画：图标从小到大弹出
        val initialAnimation = ValueAnimator.ofFloat(0.3f, 1.0f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.badgeView.scaleX = scale
                binding.badgeView.scaleY = scale
                binding.badgeView.alpha = scale
            }
            interpolator = OvershootInterpolator() // 带有轻微回弹效果
            duration = 300
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // 初始动画完成后，启动循环动画
                    scaleAnimation.start()
                    rotationAnimation.start()
                    glowAnimation.start()
                }

                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }
        initialAnimation.start()
        viewAnimators += listOf(scaleAnimation, rotationAnimation, glowAnimation, initialAnimation)

        // 设置按钮点击事件
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.withdrawButton.setOnClickListener {
            showWithdraw()
        }
    }

    private fun showWithdraw() {
        if (UserManager.isLoggedIn()) {
            showHint(StringDecoder.decode("", ""))
            val loader = object :ActivityAttachCallback{
                override fun attach(activity: FragmentActivity) {
                    AdLoader.instance.loadAd(
                        slotId = 2000,
                        adFallOutCallback = object : AdCallback {
                            override fun onAdLoaded(ad: ads.flyweight.AdLoader) {
                                activity?.let {
                                    ad.show2(it, binding.adContainer, object : AdEventListener {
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
                                            WalletManager.withdraw(
                                                withdrawItem!!,
                                                object : WithdrawListener {
                                                    override fun onResult(
                                                        withdrawErrorCode: WithdrawErrorCode,
                                                        withdrawItemData: WithdrawItem
                                                    ) {
                                                        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                                                            requestClose()
                                                            this@WithdrawProgressDialog.activity?.let { fragmentActivity ->
                                                                val instance = createCashOutFragment(
                                                                    roundDouble(
                                                                        withdrawItemData.cash.div(
                                                                            TaskManagerImpl.rewardCallback.rate
                                                                        ).toDouble()
                                                                    ).toString()
                                                                )
                                                                instance.show(
                                                                    fragmentActivity.supportFragmentManager,
                                                                    StringDecoder.decode("", "")
                                                                )
                                                            }
                                                            dismissAllowingStateLoss()
                                                        }else{
                                                            requestClose()
                                                            AdLogger.logError(
                                                                "",
                                                                "",
                                                                AppContext
                                                            )
                                                            dismissAllowingStateLoss()
                                                        }
                                                    }

                                                })
                                        }

                                        override fun onAdDismissed() {

                                        }

                                        override fun onAdError(adError: ApiError) {
                                            requestClose()
                                            AdLogger.logError("", "", AppContext)
                                        }
                                    })
                                }
                            }
                            override fun onTimeout() {
                                requestClose()
                                AdLogger.logError("", "", AppContext)
                            }
                        },
                        coroutineScope = lifecycleScope
                    )
                }
            }
            val dialog = WithdrawSuccessDialog()
            dialog.dismissListener = loader
            dialog.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
            AdLoader.instance.refreshAd(
                slotId = 2000,
            )
        } else if (com.b.w.mobile.ui.core.currentVariant() != StringDecoder.decode("", "")) {
            val empowerFragment = EmpowerFragment()
            empowerFragment.setListener(object : EmpowerFragment.EmpowerListener {
                override fun confirm() {
                    Analytics.trackEvent(StringDecoder.decode("", ""))
                    WxLoginManager.startWxLogin(empowerFragment.requireActivity() as BaseDialogActivity)
                    empowerFragment.dismissAllowingStateLoss()
                }

                override fun cancel() {
                    empowerFragment.dismissAllowingStateLoss()
                }
            })
            empowerFragment.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
        } else {
            WxLoginManager.startWxLogin(requireActivity() as BaseDialogActivity)
        }

    }

    override fun onConfirm() {
        requestClose()
    }

    override fun onRetry() {

    }

    override fun onDismiss2() {
        requestClose()
        AdLogger.logError("", "", AppContext)
    }


}
