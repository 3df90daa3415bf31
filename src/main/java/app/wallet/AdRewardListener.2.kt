package app.wallet

import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener

/**
 * 广告奖励监听器
 * @property openDialog 是否打开提现对话框
 * @property fragment 提现页面Fragment
 */
class AdRewardListener(
    val openDialog: Boolean,
    val fragment: WithdrawFragment
) : AdEventListener {

    /**
     * 广告加载失败回调
     * @param adError 广告错误信息
     */
    override fun onAdLoadFailed(adError: ApiError) {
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
        if (openDialog) {
            WithdrawFragment.openWithdrawDialogFrom(fragment)
        }
    }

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
}
