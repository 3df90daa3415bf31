package app.platform

import config.PlatformConfig
import app.platform2.PlatformKey
import app.util3.StringDecoder

object PlatformRegistry {
    @JvmField
    val encodedKeyOne = StringDecoder.decode("", "")
    @JvmField
    val encodedKeyTwo = StringDecoder.decode("", "")
    @JvmField
    val encodedKeyThree = StringDecoder.decode("", "")
    @JvmField
    val encodedKeyFour = StringDecoder.decode("", "")
    @JvmField
    val encodedKeyFive = StringDecoder.decode("", "")
    @JvmField
    val encodedKeySix = StringDecoder.decode("", "")
    @JvmField
    val encodedKeySeven = StringDecoder.decode("", "")

    @JvmField
    val platformsLazy = lazy {
        mapOf(
            1 to PlatformKey(
                1,
                PlatformConfig.getInstance().getKey(1)
            ),
            2 to PlatformKey(
                2,
                PlatformConfig.getInstance().getKey(2)
            ),
            3 to PlatformKey(
                3,
                PlatformConfig.getInstance().getKey(3)
            ),
            5 to PlatformKey(
                5,
                PlatformConfig.getInstance().getKey(5)
            ),
            9 to PlatformKey(
                9,
                PlatformConfig.getInstance().getKey(9)
            ),
            1002 to PlatformKey(
                1002,
                PlatformConfig.getInstance().getKey(1002)
            ),
            1001 to PlatformKey(
                1001,
                PlatformConfig.getInstance().getKey(1001)
            ),
            1003 to PlatformKey(
                1003,
                PlatformConfig.getInstance().getKey(1003)
            ),
            1000 to PlatformKey(1000, "")
        )
    }

    val platforms by platformsLazy

    fun getPlatform(platformId: Int?) = platforms[platformId]
}
