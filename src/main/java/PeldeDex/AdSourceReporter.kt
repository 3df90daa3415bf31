/*
 * Turns the ad SDK's per-source callbacks into reports on the flyweight ad base class.
 * reportAdInfo stores requestLevel from the content map, and every later lookup passes it to
 * getMappedId, so it should run before the other report methods. Failures reach reportAdError
 * through sourceStatusListener. reportAdError pulls an error code and type out of the error text
 * before calling onRequestAdResult. Filled and bidding results are resolved to a network type and
 * placement path, with some firm ids read from the ext info map instead.
 */
package PeldeDex

import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdPlacement
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import logging.Logger
import app.platform.PlatformRegistry
import app.util3.StringDecoder

/**
 * Subclasses supply the ad placement, and the class forwards results to the base class's
 * onAdLoaded, onAdClicked, onAdShow and onRequestAdResult.
 */
abstract class AdSourceReporter(adInfo: AdPlacement) :
    AbstractFlyweightAd(adInfo) {
    /**
     * Starts at 0 and is rewritten by each reportAdInfo call, where it may become null. Every
     * getMappedId call in the class reads it.
     */
    var requestLevel: Int? = 0

    // Network firm ids whose real network is read from the ad's ext info map.
    val extInfoFirmIds: List<Int> = listOf(101483, 101603)

    /**
     * Listens on ad sources load and bidding operations.
     */
    var sourceStatusListener: ATAdSourceStatusListener = object : ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
        }

        // Bidding failures go to reportAdError with bidding = true, which always reports when the
        // mapped id qualifies.
        override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
            reportAdError(adInfo, adError, true)
        }

        // Only mapped ids 1 and 1001 bump ImpressionCounter. reportAdError applies the same
        // filter.
        override fun onAdSourceAttempt(adInfo: ATAdInfo) {
            val typ: Int = adInfo.getMappedId(requestLevel)
            if (typ == 1 || typ == 1001) {
                ImpressionCounter.increment()
            }
        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
        }

        // Load failures are reported only when an error code or error type can be parsed from the
        // error text.
        override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
            reportAdError(adInfo, adError, false)
        }
    }

    /**
     * Does nothing unless the mapped id is 1 or 1001. The path falls back to an empty string when
     * the network placement id is null.
     */
    fun reportAdError(adInfo: ATAdInfo, adError: AdError, bidding: Boolean) {
        val typ: Int = adInfo.getMappedId(requestLevel)

        if (typ == 1 || typ == 1001) {
            val path = adInfo.networkPlacementId ?: ""
            val ecpm = getScaledEcpm(adInfo).toInt()

            var errorCode = 0
            var errorType = 0
            // Picks key/value pairs out of the full error text.
            val regex = Regex(
                StringDecoder.decode("", "")
            )
            // Group 1 of each match is the key and group 2 is the value. A value that fails to
            // parse leaves its field at 0.
            val matches = regex.findAll(adError.fullErrorInfo)
            for (match in matches) {
                val key = match.groupValues[1]
                val value = match.groupValues[2].trim()

                if (key == StringDecoder.decode(
                        "", ""
                    )
                ) {
                    try {
                        errorCode = value.toInt()
                    } catch (e: Exception) {
                    }
                }

                if (key == StringDecoder.decode(
                        "", ""
                    )
                ) {
                    try {
                        val errorTypeRegex =
                            Regex(StringDecoder.decode("", ""))
                        // The value must match the second pattern entirely. Group 1, trimmed,
                        // becomes errorType; otherwise errorType stays 0.
                        val errorTypeMatch = errorTypeRegex.matchEntire(value)
                        if (errorTypeMatch != null) {
                            val errorTypeGroup = errorTypeMatch.groupValues[1].trim()
                            errorType = errorTypeGroup.toInt()
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            var bidding_result: String

            // For bidding, the codes are always sent as 0, 0, and a decoded prefix is added in
            // front of the full error text.
            if (bidding) {
                onRequestAdResult(
                    typ,
                    path,
                    ecpm,
                    0,
                    0,
                    StringDecoder.decode(
                        "", ""
                    ) + adError.fullErrorInfo
                )
                Logger.getLogger(StringDecoder.decode("", ""))
                    .info(StringDecoder.decode(
                        "", ""
                    )
                    + super.adInfo.slotId + StringDecoder.decode(
                            "", ""
                    ) + typ + StringDecoder.decode(
                            "", ""
                    ) + path + StringDecoder.decode(
                            "", ""
                    ) + adError.fullErrorInfo
            )
            } else {
                // If both fields stayed 0, a load failure produces no report and no log line.
                if(errorCode != 0 || errorType != 0 )
                {
                    bidding_result = adError.fullErrorInfo

                    onRequestAdResult(
                        typ,
                        path,
                        ecpm,
                        errorCode,
                        errorType,
                        bidding_result
                    )

                    Logger.getLogger(StringDecoder.decode("", ""))
                        .info(
                            StringDecoder.decode(
                                "", ""
                            ) + super.adInfo.slotId + StringDecoder.decode(
                                "", ""
                            ) + typ + StringDecoder.decode(
                                "", ""
                            ) + path + StringDecoder.decode(
                                "", ""
                            ) + errorCode + StringDecoder.decode(
                                "", ""
                            ) + errorType + StringDecoder.decode(
                                "", ""
                            ) + adError.fullErrorInfo
                        )
                }
            }
        }
    }

    /**
     * Returns Int 0 for a null ad or an ecpm of 1.1 or less, and otherwise a Double. For example,
     * 2.5 gives 25000.0, so toString yields "25000.0", while 0 yields "0".
     */
    fun getScaledEcpm(adInfo: ATAdInfo?): Number {
        return if (adInfo == null || adInfo.getEcpm() <= 1.1) 0 else (adInfo.getEcpm() * 10000)
    }

    /**
     * Matches the name against six decoded strings, which map to registry platforms 1, 7, 5, 2, 3
     * and 6.
     */
    fun networkNameToType(networkName: String): Int {
        val p = when (networkName) {
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(1)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(7)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(5)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(2)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(3)
            StringDecoder.decode("", "") -> PlatformRegistry.getPlatform(6)
            else -> null
        }

        // An unmatched name, or a platform the registry returns as null, gives 0.
        return p?.platformId ?: 0
    }

    open fun reportAdInfo(adInfo: ATAdInfo?, contentMap: Map<*, *>? = null, requestId: String?) {
        Logger.getLogger(StringDecoder.decode(
            "", ""
        )).debug(StringDecoder.decode(
            "", ""
        ) + contentMap)
        // The value is cast to Int?. A null map or an absent key sets requestLevel to null, while
        // a non-Int value throws, is swallowed, and keeps the previous level.
        try {
            requestLevel = contentMap?.get(StringDecoder.decode(
                "", ""
            )) as Int?
        } catch (ignored: Exception) {
        }
        // This uses the level just stored, so this call decides the network type for the loaded
        // ad.
        val networkType: Int = adInfo.getMappedId(requestLevel)
        val impressId = adInfo?.getNetworkPlacementId()
        val ecpm = getScaledEcpm(adInfo)

        // The impress id becomes "" when missing, and the ecpm is passed as text, for example "0"
        // or "25000.0".
        super.onAdLoaded(
            networkType,
            impressId ?: "",
            ecpm.toString(),
            contentMap,
            requestId
        )
    }

    fun reportFilled(adInfo: ATAdInfo, requestId: String?) {

        var typ : Int
        var path : String?
        if(extInfoFirmIds.contains(adInfo.getNetworkFirmId()) && (adInfo.extInfoMap != null)) {
            // For the firm ids in extInfoFirmIds that have an ext map, type and path come from two
            // map entries. A missing entry becomes the text "null", and its type maps to 0.
            typ = networkNameToType(adInfo.extInfoMap[StringDecoder.decode("", "")].toString())
            path = adInfo.extInfoMap[StringDecoder.decode("", "")].toString()
        }else{
            // All other firms use the mapped id and the network placement id, which may be null.
            typ = adInfo.getMappedId(requestLevel)

            path = adInfo.getNetworkPlacementId()

        }
        // Hands the resolved type, path, scaled ecpm text and request id to the base class.
        onAdClicked(
            typ,
            path,
            getScaledEcpm(adInfo).toString(),
            requestId
        )
    }

    fun reportBiddingResult(adInfo: ATAdInfo, requestId: String?) {


        var typ : Int
        var path : String?
        if(extInfoFirmIds.contains(adInfo.getNetworkFirmId()) && (adInfo.extInfoMap != null)) {
            // This uses the same ext-map resolution as reportFilled, so a change to one should be
            // made to both.
            typ = networkNameToType(adInfo.extInfoMap[StringDecoder.decode("", "")].toString())
            path = adInfo.extInfoMap[StringDecoder.decode("", "")].toString()
        }else{
            typ = adInfo.getMappedId(requestLevel)

            path = adInfo.getNetworkPlacementId()

        }
        // The bidding result is passed to the base class's onAdShow with the same argument shape
        // used by reportFilled.
        super.onAdShow(
            typ,
            path,
            getScaledEcpm(adInfo).toString(),
            requestId
        )
    }


}
