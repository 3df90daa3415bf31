/*
 * Shows a withdraw screen where the user can watch a rewarded video for coins, and keeps the
 * balance text and a sorted item list in step with flows from Coins. The watch button goes through
 * BidHelper.showCoinReward to AdListener; its onReward shows a hint dialog and reports the task,
 * and RewardDialogListener closes the dialog and picks one of two popups. rewardWithDialog is
 * shared state that chooses the popup, and it is reset to false after every reported result,
 * whether success or error. withdrawing only gates tracking calls and is cleared when the ad
 * fails.
 */
package app.wallet

import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker.checkArguments
import ads.action.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createCoinTaskFragment
import databinding.ActivityWithdrawBinding
import databinding.BannerBinding
import databinding.CoinTipBinding
import app.util3.StringDecoder
import app.config.AttachListener
import Efff7f546fE.ApiError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import listitem.ListItemSpec
import app.ad.callback.AdLoader
import app.ads.overlay.BindingDialogFragment
import app.ads.overlay.CoinRewardDialog3
import popup.Coins
import app.task.RewardCallback
import app.task.TaskReporter
import app.util.ToastUtils
import logging.LogLevel.DEFAULT as DefaultStyle
import app.util.roundFloat as formatFloatDigits

/** 提现，引导看激励视频赚钱 */
class WithdrawActivity : AppCompatActivity() {

    // @formatter:off
    private val binding by ItemViewBindingFactory(ViewBindingFactory(this))
    private val walletDialogCreator by ItemViewBindingFactory(WalletDialogCreator(this))
    /**
     * preload() runs as soon as the helper is built, so an ad may already be loaded by the time
     * the button is tapped; showCoinReward checks for that.
     */
    private var coinRewardAdBidHelper by ItemViewBindingFactory(BidHelper(Bid.COIN_REWARD).preload())

    /**
     * Read by onAdShown and onAdDismissed to decide whether to send tracking events; onAdError
     * sets it back to false.
     */
    private var withdrawing by ItemViewBindingFactory(false)
    // @formatter:on

    // 奖励到账后是否弹出金币奖励对话框
    @JvmField
    var rewardWithDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = binding.listContainer
        binding.closeButton.setOnClickListener { finish() }
        binding.question.setOnClickListener { showQuestionDialog() }
        binding.watchVideo.setOnClickListener { showAwardDialog() }

        // 初始化余额显示
        lifecycleScope.launch {  Coins.balance.collect(CoinBalanceCollector()) }
        // Both flow collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed and never touch a dead binding.
        val allItems = StringDecoder.decode("", "")
        Coins.addCoin(parent, allItems.let(::arrayListOf), length = allItems.length, id = 0)
        lifecycleScope.launch { Coins.messages.collect(SortedListCollector()) }
    }

    /** 获取列表项适配器 */
    private fun getAdapterOf(): SimpleListAdapter {
        // The unchecked cast throws if the list has no adapter or an adapter of another type, so
        // SortedListCollector depends on the adapter being a SimpleListAdapter.
        return binding.listContainer.adapter as SimpleListAdapter
    }

    /** 显示金币奖励对话框，如看视频广告 */
    private fun showAwardDialog() {
        coinRewardAdBidHelper.showCoinReward(this, AdListener(), StringDecoder.decode("", ""), "")
    }

    /** 显示提示对话框，提示在看广告 */
    fun showHintDialog(descMilkPer100ml: String) {
        walletDialogCreator.showLoadingDialog(descMilkPer100ml, "")
    }

    /** 取消提示对话框 */
    fun dismissHintDialog() {
        walletDialogCreator.dismissDialog()
    }

    /** 金币余额数量变化收集器，变化后改UI */
    inner class CoinBalanceCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            binding.coinCount.text = value.toString()
            // The balance is shown scaled down by 10000 and passed with 2 digits, so 12345 coins
            // becomes 1.2345 before it is formatted.
            binding.coinDesc.text = getString(R.string.D3158eeeeeD, formatFloatDigits(value / 10000f, 2).toString())
        }
    }

    /** 尝试更新对话框内容的处理器 */
    private fun runSecondGuide() {
        // performShowHintRunnable runs only when observeIsDialogShowing returns true; otherwise
        // nothing happens.
        if (observeIsDialogShowing(StringDecoder.decode("", ""))) {
            performShowHintRunnable()
        }
    }

    /** 活动控件图标页面，图标与引导二级页链接 */
    private fun showQuestionDialog() {
        val allItems = uriTypeOf(StringDecoder.decode("", ""), "")
        // getOrPut stores the fragment under the allItems key, so repeated taps reuse one instance
        // instead of building a new question fragment each time.
        val mWalletAdapter = mediaObserversOf("", "")?.getOrPut(allItems) { createQuestionFragment(allItems, "") }
        Coins.showAdPopupDialog(allItems, "", mWalletAdapter as BindingDialogFragment)
    }

    /** 奖励弹窗关闭后继续引导 */
    inner class ActivityReadyHandler : AttachListener {
        override fun attach(activity: FragmentActivity) {
            runSecondGuide()
        }
    }

    /** 奖励到账后刷新 1030 广告位的监听器 */
    class PreloadAdListener : AdEventListener {

        override fun onAdShown() {}

        override fun onAdDismissed() {}

        override fun onAdError(error: ApiError) {}

        /**
         * Only the reward callback does work here: it checks the arguments and then refreshes ad
         * slot 1030. The other callbacks are intentionally empty.
         */
        override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            AdLoader.instance.refreshAd(1030)
        }
    }

    /** 广告事件监听器 */
    inner class AdListener : AdEventListener {

        override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            // The hint dialog stays open while the task report is pending; RewardDialogListener
            // closes it on both error and success.
            showHintDialog(StringDecoder.decode("", ""))
            TaskReporter.instance.reportTask(uuid, StringDecoder.decode("", ""), slotId, platformId, adId, price, adActivityTime, RewardDialogListener(), lifecycleScope)
        }

        override fun onAdDismissed() {
            if (withdrawing) {
                EventTracker.trackImpression(StringDecoder.decode("", ""))
            }
            // The slot size comes from a dimension resource that is truncated to whole pixels, so
            // 330.6 px would be passed as 330.
            AdLoader.instance.refreshAd(1040, resources.getDimension(R.dimen.F4gg330gggF).toInt(), 0)
        }

        override fun onAdShown() {
            if (withdrawing) {
                EventTracker.trackShow(StringDecoder.decode("", ""))
            }
        }

        override fun onAdError(error: ApiError) {
            // Clearing the state and closing the hint dialog here keeps a failed ad from leaving
            // the screen stuck behind a loading dialog.
            withdrawing = false
            dismissHintDialog()
            ToastUtils.show("", "", DefaultStyle)
        }

        /** 看激励广告后查看是否成功获得钱的回调 */
        inner class RewardDialogListener : RewardCallback {

            override fun onError(code: Int, message: String) {
                dismissHintDialog()
                // The flag is reset on failure as well, so the next reward falls back to the
                // coin-task popup unless it is set again.
                rewardWithDialog = false
            }

            /**
             * coins arrives as a Long and is narrowed with toInt() for both popups.
             */
            override fun onReward(coins: Long) {
                dismissHintDialog()
                if (rewardWithDialog) {
                    val v = CoinRewardDialog3.newInstance(coins.toInt())
                    v.dismissListener = ActivityReadyHandler()
                    v.show(supportFragmentManager, StringDecoder.decode("", ""))
                } else {
                    val mWalletAdapter = createCoinTaskFragment(coins.toInt(), StringDecoder.decode("", ""))
                    val manager = supportFragmentManager
                    Coins.showAdPopupDialog("", "", manager, "", "", mWalletAdapter, manager)
                }
                // The view counter goes up only on the success path, never in onError.
                AdViewCounter.incrementAdViewCount()
                rewardWithDialog = false
            }
        }
    }

    /** 金币奖励尚在宽限期对话框创建器 */
    private class WalletDialogCreator(surface: AppCompatActivity) : ViewBindingFactory<View>({ surface.layoutInflater.inflate(R.layout.dialog_wallet, null, false) }) {

        /** 视频广告加载对话框 */
        fun showLoadingDialog(message: String, title: String) {
            // The result is stored in alertDialog so that dismissDialog, called through
            // dismissHintDialog, has a dialog to close.
            alertDialog = createDialog(title, message, StringDecoder.decode("", ""))
        }
    }

    /** 广告位辅助，预加载导到视频拉起 */
    private class BidHelper(bid: Int) : BarSurfaceHelper(bid) {
        /** 显示对话框播放插屏广告，成功获得就加金币 */
        fun showCoinReward(surface: AppCompatActivity, listener: AdEventListener, scene: String, desc: String) {
            // `!= true` covers both a null adView3 and an ad that is not yet loaded; either case
            // shows a toast and skips the ad.
            if (adView3?.isLoaded != true) {
                ToastUtils.show(StringDecoder.decode("", ""))
                return
            }
            // Scene and description are joined as "$scene= $desc", so "a" and "b" become "a= b".
            listener.showAd(adView3!!, "", true, "$scene= $desc")
        }
    }

    /** 视图绑定工厂 */
    private class ViewBindingFactory(private val surface: AppCompatActivity) : () -> ViewBinding {
        override fun invoke(): ViewBinding {
            return ActivityWithdrawBinding.inflate(surface.layoutInflater)
        }
    }

    /** 项目下表排序列表收集器，数据变而更化 */
    inner class SortedListCollector : FlowCollector<List<WalletState>?> {
        override suspend fun emit(value: List<WalletState>?) {
            // A null emission leaves the current list unchanged instead of clearing it.
            if (value == null) return
            // 按标识末段的数字排序
            val allItems = value.sortedWith(ItemIndexComparator())
            getAdapterOf().submitList(allItems, true)
        }
    }

    /** 比较器，比较钱包状态项目的索引 */
    class ItemIndexComparator : Comparator<WalletState?> {
        override fun compare(o1: WalletState?, o2: WalletState?): Int {
            // Each item's flag is split, and the last piece is parsed as an Int. A null item, null
            // additional or null flag gives null, which compareValues orders before any number;
            // flags ending in 9 and 10 sort 9 first, which plain string order would not do.
            val first = o1?.additional?.flag?.split(StringDecoder.decode("", ""))?.last()?.toInt()
            val second = o2?.additional?.flag?.split(StringDecoder.decode("", ""))?.last()?.toInt()
            return compareValues(first, second)
        }
    }

}
