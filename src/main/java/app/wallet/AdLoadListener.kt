package app.wallet

import Efff7f546fE.ApiError
import app.animdialog.AdLogger
import app.util3.StringDecoder
import ads.action.EventTracker
import app.util.ToastUtils
import withdrawal.WithdrawManager
import ads.flyweight.AdEventListener

/**
 * 广告加载监听器
 * @property fragment 提现页面Fragment
 */
class AdLoadListener(
    val fragment: WithdrawFragment
) : AdEventListener {

    /**
     * 广告曝光回调
     */
    override fun onAdExposure() {
    }

    /**
     * 广告展示失败回调
     */
    override fun onAdShowFailed() {
    }

    /**
     * 广告加载失败回调
     * @param adError 广告错误信息
     */
    override fun onAdLoadFailed(adError: ApiError) {
        fragment.requestClose()
        AdLogger.showToast("", "", ToastUtils)
    }

    /**
     * 广告加载成功回调
     * @param uuid 广告唯一标识
     * @param slotId 广告位ID
     * @param platformId 平台ID
     * @param adId 广告ID
     * @param price 价格
     * @param adActivityTime 广告活动时间
     * @param requestId 请求ID
     */
    override fun onAdLoaded(
        uuid: String, slotId: Int, platformId: Int,
        adId: String, price: Long, adActivityTime: Long, requestId: String
    ) {
        EventTracker.trackAdStep(StringDecoder.decode("", ""))
        if (WithdrawFragment.adapterOf(fragment).selectedIndex < fragment.adapter.items.size) {
            WithdrawManager.withdraw(
                fragment.adapter.items[fragment.adapter.selectedIndex],
                WithdrawResultCallback(fragment)
            )
        } else {
            EventTracker.trackStep(StringDecoder.decode("", ""))
            fragment.requestClose()
            AdLogger.showToast("", "", ToastUtils)
        }
    }
}
