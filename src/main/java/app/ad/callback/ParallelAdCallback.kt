/*
 * Merges the results of several ad loads running at once into one answer for the wrapped listener.
 * Each onLoaded call either carries an AbstractFlyweightAd, which counts as a success, or anything
 * else, which counts as a failure. The first success is forwarded and later successes are only
 * logged. A FailedAdLoader is sent when the failure count reaches listSize.
 */
package app.ad.callback

import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdFlyweightListener
import ads.flyweight.AdLoader
import ads.flyweight.FailedAdLoader
import Efff7f546fE.ApiError8001
import logging.Logger
import app.util3.Strings

// Passes on the first loaded ad; reports a failure once every ad in the list has failed.
class ParallelAdCallback(
    private val parallelAdFlyweightCallback: AdFlyweightListener,
    private val listSize: Int
) : AdFlyweightListener {
    /**
     * Set once a success has been forwarded, so any later successes are dropped.
     */
    private var finished = false
    /**
     * Counts the non-ad results seen so far; it is compared with listSize.
     */
    private var count = 0
    override fun onLoaded(adFlyweight: AdLoader?) {
        if (adFlyweight is AbstractFlyweightAd) {
            if (!finished) {
                Logger.loggerInstance.tag(Strings.decode("", ""))
                    .message(Strings.decode("", "") + count + '.')
                parallelAdFlyweightCallback.onLoaded(adFlyweight)
                finished = true
            } else {
                Logger.loggerInstance.tag(Strings.decode("", "")).message(Strings.decode("", ""))
            }
        } else {
            count++
            Logger.loggerInstance.tag(Strings.decode("", ""))
                .message(Strings.decode("", "") + count + ',')
            // With listSize 3, the third failure makes count equal 3 and sends the single failure
            // report; a fourth failure would not match again.
            if (count == listSize) {
                Logger.loggerInstance.tag(Strings.decode("", "")).message(Strings.decode("", ""))
                parallelAdFlyweightCallback.onLoaded(FailedAdLoader(ApiError8001()))
            }
        }
    }
}
