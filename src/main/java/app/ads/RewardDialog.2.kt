/*
 * Shows ads inside this fragment's adContainer in two stages. loadAd shows an already loaded ad
 * after a one-second wait and, when that ad closes, starts showAd in the fragment's
 * lifecycleScope, so the second stage runs only after a close. showAd reports an event, may stop
 * early on the variant check or on the overlay-permission check after a five-second wait, then
 * loads a new ad for the same internalSlot and shows it in the activity current at that time. Both
 * stages send tracker events, but only the first stores the reward as an AdRecord.
 */
package app.ads

import ads.action.EventTracker
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.animdialog.AdLogger
import app.ad.callback.AdCallback
import callback.AdLoader
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.currentVariant
import app.config.AppLifecycleTracker
import flyweight.AdEventListener
import flyweight.AdFlyweight
import ads.flyweight.ArgumentChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Efff7f546fE.ApiError
import overlay.OverlayPermission
import app.reward.task.AdRecord
import util.AppContext

class RewardDialog : Fragment() {

    /**
     * Suspends, so it must run in a coroutine; when no activity is current after the wait it
     * returns without showing anything.
     */
    private suspend fun loadAd(adFlyweight: AdFlyweight, internalSlot: Int) {
        delay(1000)
        val activity = AppLifecycleTracker.getInstance().currentActivity ?: return
        val landscapeContainer = binding.adContainer

        adFlyweight.show(activity, landscapeContainer, object : AdEventListener {
            override fun onAdShow() {
                EventTracker.trackImpression(AdVideoException.buildMessage(StringBuilder(),"", ""))
            }

            override fun onAdClose() {
                // rewardDialog is dismissed before the follow-up load starts, so it is already
                // gone while showAd waits.
                rewardDialog.dismissAllowingStateLoss()
                markInitialized()
                EventTracker.trackClose(AdVideoException.buildMessage(StringBuilder(),"", ""))
                // showAd suspends and needs a coroutine; lifecycleScope ties it to this fragment,
                // so it is cancelled when the fragment's lifecycle is destroyed.
                lifecycleScope.launch {
                    showAd(activity, internalSlot)
                }
            }

            override fun onAdError(adError: ApiError) {
                rewardDialog.dismissAllowingStateLoss()
                AdLogger.log("", "", AppContext.toastUtils)
                // Makes clickArea clickable again after a failed show.
                binding.clickArea.isClickable = true
            }

            override fun onAdReward(
                uuid: String,
                slotId: Int,
                platformId: Int,
                adId: String,
                price: Long,
                adActivityTime: Long,
                requestId: String
            ) {
                ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                EventTracker.trackReward(
                    AdVideoException.buildMessage(StringBuilder(),
                        "",
                        ""
                    )
                )
                // Only this stage keeps the reward data, and each reward replaces any earlier
                // record; the listener in showAd tracks its reward but stores nothing.
                FirstTaskManager.adRecord = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
            }
        })
    }

    /**
     * Every early return comes after the 1040 report, so that event is sent even when no ad is
     * loaded.
     */
    private suspend fun showAd(activity: Activity, internalSlot: Int) {
        // 上报事件
        AdLoader.getInstance().reportEvent(
            1040,
            activity.resources.getDimension(R.dimen.Gwww8575wwG).toInt()
        )

        // 检查当前版本，匹配时直接返回
        if (currentVariant() == "") {
            return
        }

        // 延迟5秒
        delay(5000)

        // Checked only after the five-second wait, so the permission state at that moment decides;
        // when drawing is allowed, no show event is tracked and nothing loads.
        if (OverlayPermission.canDraw()) {
            return
        }

        // 上报显示事件
        EventTracker.trackShow(AdVideoException.buildMessage(StringBuilder(),"", ""))

        // 加载广告
        AdLoader.getInstance().load(
            internalSlot,
            callback = object : AdCallback {
                // Reports 1020 and tracks the load before checking for an activity, so both are
                // sent even if the ad is never shown.
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    // 上报加载完成事件
                    AdLoader.getInstance().reportEvent(1020)
                    EventTracker.trackLoad(AdVideoException.buildMessage(StringBuilder(),"", ""))

                    // The activity is read again here instead of using the activity parameter, so
                    // the ad goes to whichever activity is current when loading ends; when none
                    // is, the loaded ad is not shown.
                    val currentActivity = AppLifecycleTracker.getInstance().currentActivity
                    currentActivity?.let {
                        // 获取容器
                        val landscapeContainer = binding.adContainer

                        // 显示广告
                        adFlyweight.show(it, landscapeContainer, object : AdEventListener {
                                override fun onAdShow() {
                                    EventTracker.trackClose(
                                        AdVideoException.buildMessage(StringBuilder(
                                                ), "", ""))
                                }

                                override fun onAdClose() {
                                    EventTracker.trackClose(AdVideoException.buildMessage(StringBuilder(),"", ""))
                                }

                                override fun onAdError(adError: ApiError) {
                                }

                                override fun onAdReward(
                                    uuid: String,
                                    slotId: Int,
                                    platformId: Int,
                                    adId: String,
                                    price: Long,
                                    adActivityTime: Long,
                                    requestId: String
                                ) {
                                    ArgumentChecker.checkArguments("",
                                        "", uuid, "", "", adId, "", "", requestId)
                                    EventTracker.trackReward(AdVideoException.buildMessage(StringBuilder(),"", ""))
                                }
                            })
                    }
                }

                // A timeout ends this stage with no tracking and no retry.
                override fun onTimeout() {
                }
            }, scope = lifecycleScope)
    }
}
