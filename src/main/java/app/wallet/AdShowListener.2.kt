package app.wallet

import app.ad.callback.AdCallback
import app.util3.StringDecoder
import flyweight.AdLoader
import app.util.ToastUtils as ToastHelper
import ads.action.EventTracker
import app.util.AppContext

class AdShowListener(private val dialog: RewardDialog2) : AdCallback {

    override fun onAdLoaded(adFlyweight: AdLoader) {
        EventTracker.trackShow(StringDecoder.decode("", ""))
        adFlyweight.show(dialog.requireActivity(), RewardDialog2.accessBinding(dialog).adContainer, AdLoadListener(dialog))
    }

    override fun onTimeout() {
        EventTracker.trackShow(StringDecoder.decode("", ""))
        dialog.requestClose()
        ToastHelper.show("", "", AppContext.instance)
    }
}
