/*
 * Runs a full-screen dialog that tracks progress toward a target count of rewarded ads. The view
 * model's remain starts from WalletManager.adCount and total starts at 5. The claim button either
 * passes the parsed WalletState to the delegate once remain reaches total, or loads an ad inside
 * the dialog and reports its reward to tracking, task reporting and an event publisher. Two
 * collectors redraw the count and progress bar, and a CoinEvent observer rereads remain from
 * WalletManager. Setup also starts an hourly countdown keyed on WalletManager.lastTime and loads a
 * banner ad two seconds later.
 */
package app.wallet

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader as AdLoadManager
import eventbus.EventBus as AppEventBus
import eventbus.EventBusProvider
import events.CoinEvent
import logging.Logger as AppLogger
import app.util.CountdownHelper
import app.wallet.parseNode as parseWalletState
import app.config.WalletBindingDialogFragment
import app.util.setGone
import app.util.setVisible
import app.databinding.RewardDialogBinding
import app.display.ScreenUtils as DisplayUtil
import Efff7f546fE.ApiError
import app.ads.overlay.AdLoader as EventPublisher
import app.animdialog.AdLogger.log
import app.reward.task.AdRecord
import app.response.TimeSync
import app.task.TaskManagerImpl
import app.util3.StringDecoder
import app.util.ToastUtils as AppToast
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * binding, delegate, requestAffirm and requestDismissConfirm are not declared here and come from
 * WalletBindingDialogFragment.
 */
class RewardDialog : WalletBindingDialogFragment<RewardDialogBinding>() {

    private val viewModel: RewardViewModel by viewModels()
    /**
     * Stays null when the argument is absent or does not parse; coin then falls back to 0 and the
     * delegate receives null.
     */
    var item: WalletState?=null

    override fun setupViews() {
        item = parseWalletState(arguments?.getString(StringDecoder.decode("", "")))
        viewModel.coin.value = item?.coin?:0
        viewModel.remain.value = WalletManager.adCount
        // The target is fixed at 5, matching the literal 5 and "/5" in scheduleHourly, so changing
        // one without the others puts the screens out of step.
        viewModel.total.value = 5
        // 设置关闭按钮点击事件
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.claimButton.setOnClickListener {
            // With remain 5 and total 5 the dialog closes and hands over item; with remain 3 it
            // shows a toast and starts an ad load instead.
            if(viewModel.remain.value>=viewModel.total.value){
                dismissAllowingStateLoss()
                delegate?.onWalletItemSelected(item)
            }else{
                AppToast.show(StringDecoder.decode("", ""))
                // Pairs with the requestAffirm calls in the load outcomes below: on load with a
                // host activity, on ad error and on timeout.
                requestDismissConfirm()
                AdLoadManager.instance.loadAd(
                    2000,
                    adFallOutCallback = object :AdCallback{
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            // If the fragment has no activity, the ad is not shown and
                            // requestAffirm is skipped for this load.
                            activity?.let { hostActivity ->
                                requestAffirm()
                                adFlyweight.show2(
                                    hostActivity,
                                    binding.adRoot,
                                    object : AdEventListener{
                                        override fun onAdDismissed() {}

                                        override fun onAdShown() {
                                            // Showing the in-dialog ad triggers a refresh for
                                            // 1040, the same first argument loadRewardAd uses,
                                            // sized to the full screen width and the
                                            // refresh-height dimension.
                                            AdLoadManager.instance.refreshAd(
                                                1040,
                                                DisplayUtil.getScreenWidth(hostActivity),
                                                resources.getDimension(R.dimen.ad_banner_refresh_height).toInt()
                                            )
                                        }

                                        // Reports to tracking, shows a hint, reports the task with
                                        // an AdRecord built from the callback fields, then
                                        // publishes through EventPublisher on the shared bus.
                                        // remain is not changed here; it changes only when a
                                        // CoinEvent arrives.
                                        override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                                            AdTracker.report("", "", uuid, "", "", adId, "", "", requestId)
                                            showHint(StringDecoder.decode("", ""))
                                            // 任务上报
                                            TaskManagerImpl.reportTask(StringDecoder.decode("", ""), AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
                                            val amount = Placeholder()
                                            val bus = EventBusProvider.get(AppEventBus::class.java)
                                            val name = Placeholder::class.java.name
                                            EventPublisher.loadAd("", "", name, bus, name, amount, 0L)
                                        }

                                        override fun onAdError(adError: ApiError) {
                                            requestAffirm()
                                            log("", "", AppLogger)
                                        }
                                    }
                                )
                            }
                        }

                        override fun onTimeout() {
                            requestAffirm()
                            log("", "", AppLogger)
                        }

                    },
                    coroutineScope = lifecycleScope
                )
            }
        }
        // 设置进度条
        lifecycleScope.launchWhenResumed {
            // Collection runs only while the dialog is resumed and restarts on each resume, so the
            // count and bar are only redrawn in that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.remain.collect { remain ->
                    binding.countText.text = remain.toString()
                    // Integer percent of the target: remain 2 and total 3 give 200 / 3 = 66.67,
                    // truncated to 66.
                    val progress = (remain.toFloat() * 100/viewModel.total.value).toInt()
                    binding.progressBar.progress = progress
                    // Once the target is met, the status text is replaced and the progress group
                    // hidden; nothing here shows the group again.
                    if(remain>=viewModel.total.value){
                        binding.statusText.text = StringDecoder.decode("", "")
                        binding.progressGroup.setGone()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.total.collect { total ->
                    binding.totalText.text = "/"+total
                    // Uses the current remain, so a change to total alone still redraws the bar.
                    binding.progressBar.progress = (viewModel.remain.value.toFloat() * 100/total).toInt()
                }
            }
        }

        // Events are handled on the main dispatcher while the dialog is at least STARTED; each one
        // copies adCount into remain, which in turn drives the collector above.
        EventBusProvider.get(AppEventBus::class.java).observe(
            this,
            CoinEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: CoinEvent ->
            viewModel.remain.value = WalletManager.adCount
            // Nothing is shown to the user here; the else branch only logs a message containing
            // total minus remain.
            if(viewModel.remain.value>=viewModel.total.value){
                log("", "", AppLogger)
            }else{
                AppLogger.debug(
                    StringDecoder.decode("", "") + (viewModel.total.value - viewModel.remain.value) + StringDecoder.decode("", "")
                )
            }
        }
        // The countdown, loading indicator and delayed banner load all start together each time
        // setupViews runs.
        scheduleHourly()
        binding.loadingView.setVisible()
        binding.loadingView.start()
        lifecycleScope.launch {
            delay(timeMillis =  2000)
            loadRewardAd()
        }
    }

    /**
     * Keeps a one-hour window starting at WalletManager.lastTime. If the window already ended, it
     * restarts at the current time. Example: lastTime 10,000,000 ms and now 10,600,000 ms give
     * (13,600,000 − 10,600,000) / 1000 = 3000 seconds of countdown.
     */
    private fun scheduleHourly() {
        lifecycleScope.launch{
            val hour = 3600000
            if(WalletManager.lastTime + hour < TimeSync.getElapsedMillis()){
                WalletManager.setLastTime(TimeSync.getElapsedMillis())
            }
            val duration =
                ((WalletManager.lastTime+ hour
                        -TimeSync.getElapsedMillis())/1000).toInt()
            CountdownHelper.startCountdown(
                duration,
                lifecycleScope,
                onTick = { seconds ->
                    binding.countdownText.text = TimeSync.formatDuration(seconds) + StringDecoder.decode("", "")
                },
                onFinish = {
                    lifecycleScope.launch {
                        // The one-second wait covers that truncation, so the <= check below sees
                        // the window as ended.
                        delay(timeMillis = 1000)
                        if(WalletManager.lastTime+ hour
                            <=TimeSync.getElapsedMillis()){

                            // These writes go straight to the views; viewModel.remain keeps its
                            // old value until the next CoinEvent.
                            if(WalletManager.adCount<5){
                                WalletManager.decreaseAdCount()
                                binding.progressBar.progress = 0
                                binding.countText.text = WalletManager.adCount.toString()
                                binding.totalText.text = "/5"
                            }
                            WalletManager.setLastTime(TimeSync.getElapsedMillis())
                            // Starts the next hour's window, so the countdown repeats for as long
                            // as lifecycleScope is active.
                            scheduleHourly()
                        }
                    }
                }
            )
        }
    }

    /**
     * Loads a banner into adContainer. The container is shown on load and hidden again on reward,
     * on ad error or on timeout, and a preload is requested right after each successful load.
     */
    private fun loadRewardAd(){
        AdLoadManager.instance.loadAd(
            1040,
            resources.getDimension(R.dimen.ad_banner_width).toInt(),
            resources.getDimension(R.dimen.ad_banner_height).toInt(),
            object :AdCallback{
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    binding.adContainer.setVisible()
                    AdLoadManager.instance.preloadAd(
                        resources.getDimension(R.dimen.ad_preload_width).toInt(),
                        resources.getDimension(R.dimen.ad_preload_height).toInt()
                    )
                    adFlyweight.show2(
                        requireActivity(),
                        binding.adContainer,
                        object : AdEventListener{
                            override fun onAdDismissed() {}
                            override fun onAdShown() {}
                            override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                                AdTracker.report("", "", uuid, "", "", adId, "", "", requestId)
                                binding.adContainer.setGone()
                            }
                            override fun onAdError(adError: ApiError) {
                                binding.adContainer.setGone()
                            }
                        }
                    )
                }
                override fun onTimeout() {
                    binding.adContainer.setGone()
                }

            },
            lifecycleScope
        )
    }

    /**
     * Together with the MATCH_PARENT width and height below, the dialog fills the screen over a
     * 0.85 dim.
     */
    override fun getDimAmount() = 0.85f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater,  container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun getTrackingName(): String { return StringDecoder.decode("", "")
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example when the dialog becomes visible again after a
        // full-screen ad.
        requestAffirm()
    }
}
