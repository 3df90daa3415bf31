package app.wallet

import Efff7f546fE.ApiError
import app.ad.callback.AdCallback
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.action.EventTracker
import app.animdialog.AdLogger
import app.util.ToastUtils
import app.wallet.WalletManager

class CoinWithdrawActivity {

	/**
	 * 广告显示监听器
	 * 用于监听广告加载更新
	 */
	class AdShowListener(val activity: CoinWithdrawActivity) : AdCallback {
		override fun onAdLoaded(adLoader: AdLoader) {
			EventTracker.trackFinish(strings.StringLookup.decode("", ""))
			adLoader.show(
				activity,
				activity.binding.adContainer,
				AdRewardListener(activity),
			)
		}

		override fun onTimeout() {
			EventTracker.trackFinish(strings.StringLookup.decode("", ""))
			activity.hideLoading()
			AdLogger.log("", "", ToastUtils)
		}

		class AdRewardListener(val activity: CoinWithdrawActivity) : AdEventListener {
			override fun onAdShown() {
			}

			override fun onAdClicked() {
			}

			override fun onAdError(adError: ApiError) {
				activity.hideLoading()
				AdLogger.log("", "", ToastUtils)
			}

			override fun onAdFinished(
				uuid: String, slotId: Int,
				platformId: Int,
				adId: String, price: Long,
				adActivityTime: Long,
				requestId: String,
			) {
				EventTracker.trackEvent(strings.StringLookup.decode("", ""))
				// Request a withdraw for the current entry while one is still left
				if (coinAdapterOf(activity).cachedDayMode < activity.coinAdapter.keyFirstDay.size) {
					WalletManager
						.requestWithdraw(
							activity.coinAdapter.keyFirstDay[activity.coinAdapter.cachedDayMode],
							WithdrawResultCallback(activity)
						)
				} else {
					EventTracker.trackPurchase(strings.StringLookup.decode("", ""))
					activity.hideLoading()
					AdLogger.log("", "", ToastUtils)
				}
			}
		}
	}
}
