/*
 * Base switch for passing bidding info on; it stays off unless a subclass overrides isEnabled.
 */
package adsdk.platform

/**
 * 竞价信息透传配置，默认关闭
 */
open class BiddingInfoTransferConfig {

    open fun isEnabled(): Boolean {
        return false
    }

}
