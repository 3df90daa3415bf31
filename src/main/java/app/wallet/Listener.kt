package app.wallet

import ads.flyweight.AdLoader as AdFlyweight
import app.ad.callback.AdCallback

/** An ad load callback in the wallet dialog's form: [onAdLoad] gets the loaded ad; clicks and exposure are optional. */
abstract class Listener : AdCallback {
    open fun onAdClicked() {}

    open fun onAdExposure() {}

    abstract fun onAdLoad(adFlyweight: AdFlyweight)

    override fun onAdLoaded(adFlyweight: AdFlyweight) = onAdLoad(adFlyweight)

    override fun onTimeout() {}
}
