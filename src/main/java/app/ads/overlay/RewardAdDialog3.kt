package app.ads.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker
import ads.view.AdDialogHelper
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.binding.CoinAdapter
import eventbus.EventBus
import eventbus.EventBusHolder
import app.reward.AdCompletionMessage
import app.animdialog.AdLogger as LogHelper
import app.reward.task.AdRecord
import app.task.RewardCallback
import app.task.TaskManagerImpl
import app.util.ToastUtils
import app.util3.decrypt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.createCoinTaskFragment
import kotlinx.coroutines.Dispatchers

class RewardAdDialog3 : BindingDialogFragment<CoinAdapter>(), AdCallback, AdEventListener,
    RewardCallback {
    companion object {
        fun newInstance(taskPosition: String): RewardAdDialog3 {
            val fragment = RewardAdDialog3()
            val args = Bundle()
            args.putString("".decrypt(""), taskPosition)
            fragment.arguments = args
            return fragment
        }
    }

    private var taskPosition: String = "".decrypt("")
    private var rewardCoins: Int? = null

    override fun getTrackingName() = "".decrypt("")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoinAdapter {
        val binding = CoinAdapter.inflate(inflater, container, false)
        return binding
    }

    override val isTrackingEnabled: Boolean = false

    override fun getDimAmount() = 0.0f

    override fun getWidth(): Int {
        return 1
    }

    override fun getHeight(): Int {
        return 1
    }

    override fun setupViews() {
        taskPosition = arguments?.getString("".decrypt("")) ?: "".decrypt("")
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        requestDismissConfirm()
        AdLoader.instance.loadAd(
            2000, 0, 0,
            this,
            lifecycleScope
        )
        EventBusHolder.get<EventBus>().subscribe<AdCompletionMessage>(
            this,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { usdtReward ->
            if (usdtReward.taskPosition != taskPosition) return@subscribe
            // Show one more ad before granting the coins when one is available
            rewardCoins?.let { rewardUsdt ->
                if (AdLoader.instance.hasAd(rewardUsdt, 0, 0)) {
                    AdLoader.instance.loadAd(
                        rewardUsdt, 0, 0,
                        object : AdCallback {
                            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                                lifecycleScope.launchWhenResumed {
                                    adFlyweight.show2(
                                        requireActivity(),
                                        binding.rechargeRes,
                                        object : AdEventListener{
                                            override fun onAdError(adError: ApiError) {

                                            }

                                            override fun onAdShown() {

                                            }

                                            override fun onAdDismissed() {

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
                                                ArgumentChecker.checkArguments(
                                                    "",
                                                    "",
                                                    uuid,
                                                    "",
                                                    "",
                                                    adId,
                                                    "",
                                                    "",
                                                    requestId
                                                )
                                                addCoins(usdtReward.coins)
                                            }

                                        }
                                    )
                                }
                            }

                            override fun onTimeout() {
                                addCoins(usdtReward.coins)
                            }
                        },
                        lifecycleScope
                    )
                    return@subscribe
                }
            }
            addCoins(usdtReward.coins)
        }
    }

    private fun addCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            val f = createCoinTaskFragment(coinNum).apply {
                setOnRewardListener(this@RewardAdDialog3.rewardListener)
                setDismissListener2(this@RewardAdDialog3.dismissListener)
            }
            dismissListener = null
            val manager = requireActivity().supportFragmentManager
            AdDialogHelper.showAdDialog(
                "",
                "",
                manager,
                "",
                "",
                f,
                manager
            )
            requestAffirm()
            requestClose()
            dismissAllowingStateLoss()
        }
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        requestAffirm()
        // A cached 1020 ad is shown before the coins are granted
        rewardCoins = 1020
        adFlyweight.show2(
            requireActivity(),
            binding.rechargeRes,
            this
        )
    }

    override fun onTimeout() {
        requestAffirm()
        dismissAllowingStateLoss()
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
        showHint("".decrypt(""))
        TaskManagerImpl.reportTask(
            taskPosition, AdRecord(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )
    }


    override fun onAdError(adError: ApiError) {
        LogHelper.log("", "", ToastUtils)
    }

    override fun onAdShown() {

    }

    override fun onAdDismissed() {

    }

    override fun onError(code: Int, message: String) {
        ToastUtils.toast("".decrypt( ""))
        requestClose()
        dismissAllowingStateLoss()
    }

    override fun onReward(rewardCoinNumber: Long) {
        addCoins(rewardCoinNumber.toInt())
    }
}
