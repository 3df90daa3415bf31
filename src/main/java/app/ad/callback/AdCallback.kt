package app.ad.callback

import ads.flyweight.AdRenderer.AdLoader

interface AdCallback {
    fun onAdLoaded(adFlyweight: AdLoader)
    fun onTimeout()
}
