package com.app.mobile.ui.pwheel

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.flyweight.ArgumentChecker as AdReporter
import app.ad.callback.AdCallback
import Efff7f546fE.ApiError
import app.util.ViewUtils

class AdLoadListener(private val wheel: WheelFragment) : AdCallback {

    override fun onAdLoaded(adFlyweight: AdLoader) {

        ViewUtils.setVisible(wheel.binding.frameLayout)

        adFlyweight.show(
            wheel.requireActivity(),
            wheel.binding.frameLayout,
            object : AdEventListener {

                override fun onError(adError: ApiError) {
                    ViewUtils.setGone(wheel.binding.frameLayout)
                }

                override fun onAdClosed(
                    uuid: String, slotId: Int, platformId: Int,
                    adId: String, price: Long, adActivityTime: Long, requestId: String
                ) {
                    // Report the finished ad before hiding its container
                    AdReporter.report(
                        "", "", uuid, "",
                        "", adId, "",
                        "", requestId
                    )
                    ViewUtils.setGone(wheel.binding.frameLayout)
                }

                override fun onAdClick() {}

                override fun onAdShow() {}
            }
        )
    }

    override fun onTimeout() {}
}
