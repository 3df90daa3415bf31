/*
 * Runs a withdrawal that must wait for a rewarded ad. When the ad loads, AdShowListener shows it
 * over the dialog's layout. RewardAdListener.onReward withdraws the adapter's selected item, and
 * WithdrawResultListener then closes the dialog; on success it opens a cash-out fragment for cash
 * divided by the configured rate. Timeouts, ad errors, an out-of-range selection and failed
 * withdrawals all close the dialog and show a toast. The nested listeners hold the dialog and read
 * its adapter's items and selectedIndex.
 */
package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.action.EventTracker as AnalyticsTracker
import app.ad.callback.AdCallback
import app.config.BaseDialogActivity
import app.util.ToastUtils
import app.util.roundDouble
import auth.WxLoginManager
import com.b.w.mobile.ui.core.createCashOutFragment
import Efff7f546fE.ApiError
import eventbus.EventBusProvider as EventBus
import eventbus.EventBusCore
import app.util.ToastUtils as ToastHelper
import events.CoinEvent
import app.task.TaskManagerImpl as ConfigHolder
import app.util3.StringDecoder

class CoinRewardDialog : BaseWithdrawDialog() {

    /**
     * Only items flagged fakeNovice change anything: the ad count drops by one and a CoinEvent and
     * a Placeholder event are posted.
     */
    override fun shrinkAdCountOnWithdraw(itemData: WithdrawItem) {
        if (itemData.fakeNovice) {
            WalletManager.decreaseAdCount()
            EventBus.get(EventBusCore::class.java).post(CoinEvent::class.java.name, CoinEvent("", 0), 0L)
            EventBus.get(EventBusCore::class.java).post(Placeholder::class.java.name, Placeholder(), 0L)
        }
    }

    /**
     * Closes first, then shows nothing if the dialog is no longer attached to an activity.
     */
    override fun successCloseThenJump(uuid: String, itemData: WithdrawItem) {
        requestClose()
        val context = activity ?: return
        // The amount is cash divided by the reward rate, then passed through roundDouble(1); for
        // example, cash 5.0 with rate 10.0 gives 0.5.
        val cashFragment = createCashOutFragment(
            itemData.cash.div(ConfigHolder.rewardCallback.rate).roundDouble(1)
                .toString()
        )
        cashFragment.show(context.supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * On confirm it tracks a click, starts WeChat login and dismisses the host; on cancel it only
     * dismisses.
     */
    class WithdrawConfirmListener(
        private val mBaseFragment: EmpowerFragment,
    ) : EmpowerFragment.EmpowerListener {
        override fun confirm() {
            AnalyticsTracker.trackClick(StringDecoder.decode("", ""))
            // The host's activity must be a BaseDialogActivity, or this cast throws.
            WxLoginManager.startWxLogin(mBaseFragment.requireActivity() as BaseDialogActivity)
            mBaseFragment.dismissAllowingStateLoss()
        }

        override fun cancel() {
            mBaseFragment.dismissAllowingStateLoss()
        }
    }

    /**
     * First step of the ad chain: it receives load or timeout and hands the shown ad to
     * RewardAdListener.
     */
    class AdShowListener(
        private val mBaseFragment: CoinRewardDialog,
    ) : AdCallback {
        class RewardAdListener(
            private val mBaseFragment: CoinRewardDialog,
        ) : AdEventListener {
            /**
             * Last step of the chain: it handles the result of WalletManager.withdraw.
             */
            class WithdrawResultListener(
                private val mBaseFragment: CoinRewardDialog,
            ) : WithdrawListener {
                override fun onResult(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
                    AnalyticsTracker.trackDismiss(StringDecoder.decode("", ""))
                    if (WithdrawErrorCode.SUCCESS == withdrawErrorCode) {
                        mBaseFragment.requestClose()
                        val context = mBaseFragment.activity
                        context?.let {
                            val cashFragment = createCashOutFragment(
                                withdrawItemData.cash.div(ConfigHolder.rewardCallback.rate)
                                    .roundDouble(1)
                                    .toString()
                            )
                            cashFragment.show(
                                context.supportFragmentManager, StringDecoder.decode("", "")
                            )
                        }

                        // Re-reads the current adapter selection rather than withdrawItemData, so
                        // a selection changed during the withdrawal is the one checked.
                        if (mBaseFragment.adapter.items[mBaseFragment.adapter.selectedIndex].fakeNovice) {
                            WalletManager.decreaseAdCount()
                            EventBus.get(EventBusCore::class.java).post(CoinEvent::class.java.name, CoinEvent("", 0), 0L)
                            EventBus.get(EventBusCore::class.java).post(Placeholder::class.java.name, Placeholder(), 0L)
                        }
                    } else {
                        AnalyticsTracker.trackDismiss(StringDecoder.decode("", ""))
                        mBaseFragment.requestClose()
                        ToastHelper.show("", "", ToastUtils)
                    }
                }
            }

            override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                AnalyticsTracker.trackShow(StringDecoder.decode("", ""))
                // selectedIndex must be below items.size; otherwise no withdrawal runs, and the
                // dialog closes with a toast.
                if (mBaseFragment.adapter.selectedIndex < mBaseFragment.adapter.items.size) {
                    WalletManager.withdraw(mBaseFragment.adapter.items[mBaseFragment.adapter.selectedIndex], WithdrawResultListener(mBaseFragment))
                } else {
                    AnalyticsTracker.trackDismiss(StringDecoder.decode("", ""))
                    mBaseFragment.requestClose()
                    ToastHelper.show("", "", ToastUtils)
                }

            }

            /**
             * Shown and dismissed events are ignored; only onReward or onAdError move the flow on.
             */
            override fun onAdShown() {
            }

            override fun onAdDismissed() {
            }

            override fun onAdError(error: ApiError) {
                mBaseFragment.requestClose()
                ToastHelper.show("", "", ToastUtils)
            }
        }

        override fun onAdLoaded(adFlyweight: AdLoader) {
            AnalyticsTracker.trackPage(StringDecoder.decode("", ""))
            // requireActivity throws if the dialog has already detached when the ad finishes
            // loading.
            adFlyweight.show2(mBaseFragment.requireActivity(), mBaseFragment.getBinding().layout, RewardAdListener(mBaseFragment))
        }

        /**
         * A load timeout ends the flow with no withdrawal attempted.
         */
        override fun onTimeout() {
            AnalyticsTracker.trackPage(StringDecoder.decode("", ""))
            mBaseFragment.requestClose()
            ToastHelper.show("", "", ToastUtils)
        }
    }
}
