/*
 * Supplies mix-bidding data to the ad mediation SDK. When the environment's bidding-info transfer
 * config exists and is enabled, it gathers extra fields for the given ad info and returns two of
 * them as a bid entity. Otherwise it returns null.
 */
package PeldeDex

import adsdk.platform.BiddingInfoTransferConfig
import adsdk.platform.SdkEnvironment
import app.util3.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdMixBidInfo
import com.b.w.core.detail.GatherEntry
import logging.Logger

internal object AdMixBiddingInfo : ATAdMixBidInfo.XBiddingInfo() {
    override fun getBiddingInfo(mixBiddingInfo: ATAdInfo?): ATAdMixBidInfo.BidEntity? {
        val logger: Logger = Logger
        logger.tag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", ""))

        val fc: BiddingInfoTransferConfig? =
            SdkEnvironment.getConfigOrDefault().biddingInfoTransferConfig
        // A missing or disabled config returns before any gathering is done.
        if (fc == null || !fc.isEnabled()) {
            return null
        }

        val ext: Map<Any?, Any?>? = GatherEntry.gather(mixBiddingInfo) //read ad gather entry
        // Both a null and an empty gathered map give no bid entity.
        if (ext.isNullOrEmpty()) {
            return null
        }

        // String interpolation turns a missing key into the text "null", not a null value.
        val str0: String = "${ext[StringDecoder.decode("", "")]}"
        val str1: String = "${ext[StringDecoder.decode("", "")]}"

        logger.tag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + str0 +
                StringDecoder.decode("", "") + str1 +
                StringDecoder.decode("", "") + ext)

        return ATAdMixBidInfo.BidEntity(str0, str1)
    }
}
