package app.wallet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ads.flyweight.AdLoader as AdRenderer
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.AttachListener as AttachCallback

/** When the promo dialog closes, shows the banner ad 1020 in the withdraw page v2's ad container. */
class ActivityAdLauncher(
    private val promoDialog: PromoDialog,
    private val activity: WithdrawActivity2
) : AttachCallback {
    override fun attach(activity: FragmentActivity) {
        AdLoader.instance.loadAd(1020, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(ad: AdRenderer) {
                ad.show2(this@ActivityAdLauncher.activity, this@ActivityAdLauncher.activity.binding.adContainer, null)
            }
            override fun onTimeout() {}
        }, coroutineScope = promoDialog.lifecycleScope)
    }
}
