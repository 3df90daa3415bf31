package app.dialog.level

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.App as BaseApp
import app.config.BaseBindingDialogFragment
import app.config.GridSpacingItemDecoration
import app.databinding.DialogCashoutBinding
import app.dialog.OnCompleteListener
import eventbus.EventBusCore
import eventbus.EventBusProvider
import logging.Logger as Logging
import app.task.TaskManagerImpl
import app.reward.AdCompletionMessage
import app.util.ToastUtils
import app.util3.Strings.StringDecoder
import app.wallet.ItemRepository
import app.wallet.ResultCallback
import app.wallet.WalletManager
import app.wallet.WalletState
import app.wallet.WithdrawItem
import app.wallet.fromJson
import app.wallet.toWithdrawItem
import app.dialog.level.WithdrawProgressDialog as WithdrawSuccessDialog
import app.dialog.level.WithdrawProgressDialog
import app.wallet.nodeToJson
import app.wallet.parseNode
import app.wallet.toJsonObject
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CashoutDialogFragment : BaseBindingDialogFragment<DialogCashoutBinding>(),
    OnCompleteListener {

    companion object Launcher {
        private var launching = false

        // 正在启动时直接跳出, 否则获取提现配置后弹出对话框
        fun showWithdraw(
            fragmentManager: FragmentManager,
            fakeNoviceWalletItemData: WithdrawItem? = null
        ) {
            Logging.d(StringDecoder.decode("", "") + launching)
            if (launching) {
                return
            }
            launching = true

            GlobalScope.launch {
                Logging.d(StringDecoder.decode("", "") + launching)
                Logging.d(StringDecoder.decode("", "") + launching)
                WalletManager.fetchPaymentPolicy(object : ResultCallback {
                    override fun onSuccess() {
                        val item = WalletManager.firstConfig?.let {
                            if (it.additional?.canWithDraw == true && it.remain > 0 && WalletManager.adCountFlow.value >= it.coin) {
                                WalletManager.firstConfig
                            } else {
                                null
                            }
                        }

                        val fragment = CashoutDialogFragment()

                        val bundle = Bundle()
                        bundle.putString(StringDecoder.decode("", ""), item?.let { it.nodeToJson() }.toString())
                        bundle.putString(StringDecoder.decode("", ""), fakeNoviceWalletItemData?.let { it.toJsonObject() }.toString())
                        fragment.arguments = bundle
                        fragment.show(fragmentManager, StringDecoder.decode("", ""))

                        launching = false
                    }

                    override fun onFailed() {
                        ToastUtils.show("", "", BaseApp.instance)
                        launching = false
                        Logging.d(StringDecoder.decode("", "") + launching)
                    }
                })
            }
        }
    }

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")
    override fun getDimAmount(): Float =
        0.0f
    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    private var pendingItem: WalletState? = null
    private var fakeWithdrawItem: WithdrawItem? = null

    private var offset = 0
    var canWithdraw = false

    private val adapter by lazy {
        LevelAdapter(requireContext())
    }

    private val viewModel by viewModels<LuckyDrawViewModel>()

    override fun setupViews() {
        val jsonString = arguments?.getString(StringDecoder.decode("", ""))

        val fakeJson = arguments?.getString(StringDecoder.decode("", ""))

        fakeWithdrawItem = fromJson(fakeJson)
        pendingItem = parseNode(jsonString)


        binding.recyclerView.adapter = adapter

        val spacing = resources.getDimension(R.dimen.grid_spacing).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, spacing, false))

        lifecycleScope.launchWhenCreated {
            viewModel.items.collect {
                adapter.addItems(it)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.selectedIndex.collect {
                adapter.selectedIndex = it
            }
        }

        lifecycleScope.launchWhenCreated {
            ItemRepository.dao.observeAll().collect {
                it.forEach { node ->
                    if (!node.fakeNovice) {
                        if (node.cash == 30) {
                            offset += node.cash * 100
                        }
                    }
                }
            }
        }

        binding.confirmButton.setOnClickListener(this::onConfirmClick)
        binding.closeButton.setOnClickListener(this::onCloseClick)

        // 两个图标交替闪烁
        lifecycleScope.launchWhenCreated {
            delay(250)
            while (true) {
                if (binding.iconOne.isVisible) {
                    binding.iconOne.isInvisible = true
                    binding.iconTwo.isVisible = true
                } else {
                    binding.iconOne.isVisible = true
                    binding.iconTwo.isInvisible = true
                }
                delay(250)
            }
        }

        val animator = ValueAnimator.ofFloat(0.3f, 1.0f)
        animator.addUpdateListener(this::onScaleUpdate)
        animator.interpolator = OvershootInterpolator()
        animator.duration = 300

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                bounceAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })

        animator.start()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCashoutBinding {
        return DialogCashoutBinding.inflate(inflater, container, false)
    }

    private val bounceAnimator: ValueAnimator by lazy {
        val anim = ValueAnimator.ofFloat(1.0f, 0.9f)
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            binding.confirmButton.scaleX = value
            binding.confirmButton.scaleY = value
        }
        anim.repeatMode = ValueAnimator.REVERSE
        anim.repeatCount = ValueAnimator.INFINITE
        anim
    }

    private fun onConfirmClick(view: View) {
        view.isEnabled = false
        bounceAnimator.cancel()
        binding.confirmButton.apply {
            scaleX = 1.0f
            scaleY = 1.0f
        }

        val pendingCash = (pendingItem?.coin ?: 0) + offset
        val adCounts = WalletManager.adCountFlow.value

        canWithdraw = pendingCash < adCounts

        Logging.d(StringDecoder.decode("", "") + offset + StringDecoder.decode("", "") + WalletManager.adCountFlow.value + StringDecoder.decode("", "") + canWithdraw)

        val luckyIndex = if (pendingItem?.additional?.canWithDraw == true && canWithdraw) {
            pendingItem?.coin ?: 0
        } else {
            0
        }
        val spinAmount = (luckyIndex * 100 / TaskManagerImpl.rewardCallback.progress).toInt()
        Logging.d(StringDecoder.decode("", "") + pendingItem.toString() + StringDecoder.decode("", "") + spinAmount)
        viewModel.startSpin((luckyIndex * 100 / TaskManagerImpl.rewardCallback.progress).toInt(), this)
        //  移除一次广告观看次数
        WalletManager.decreaseAdCount()
        val message = AdCompletionMessage("", 0)
        EventBusProvider.get(EventBusCore::class.java)
            .postEvent(AdCompletionMessage::class.java.name, message, 0L)

    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onScaleUpdate(anim: ValueAnimator) {
        (anim.animatedValue as Float).let {
            binding.rewardView.scaleX = it
            binding.rewardView.scaleY = it
            binding.rewardView.alpha = it
        }
    }

    override fun onComplete() {

        if (pendingItem == null || !canWithdraw) {
            lifecycleScope.launchWhenResumed {
                delay(500)
                // 不能提现
                LevelBottomSheet().show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                dismissAllowingStateLoss()
            }
        } else {

            if (fakeWithdrawItem != null) {
                lifecycleScope.launchWhenResumed {
                    delay(500)

                    if (currentVariant() == StringDecoder.decode("", "")) {
                        WithdrawSuccessDialog.newInstance(fakeWithdrawItem!!).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                    } else {
                        WithdrawProgressDialog.newInstance(fakeWithdrawItem!!).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                    }

                    dismissAllowingStateLoss()
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    pendingItem?.let {
                        ItemRepository.dao.insert(it.toWithdrawItem())
                    }

                    delay(500)

                    val flag = pendingItem?.additional?.flag

                    val withdrawItem = if (pendingItem?.additional != null && flag != null) {
                        ItemRepository.dao.findByFlag(flag)
                    } else {
                        null
                    }

                    lifecycleScope.launchWhenResumed {
                        withdrawItem?.let {
                            if (!it.isNullOrEmpty()) {
                                if (currentVariant() == StringDecoder.decode("", "")) {
                                    WithdrawSuccessDialog.newInstance(withdrawItem[0]).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                                } else {
                                    WithdrawProgressDialog.newInstance(withdrawItem[0]).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                                }
                            }
                        }
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
