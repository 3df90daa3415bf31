/*
 * Contract for a single ad request: one method for a loaded AdLoader, one for a timeout.
 */
package app.ad.callback

import ads.flyweight.AdLoader

interface AdCallback {
    fun onAdLoaded(adFlyweight: AdLoader)
    fun onTimeout()
}
