/*
 * Stores the given network id, null included, in YlhBiddingNetworkHolder.networkId.
 */
package common

import shared.YlhBiddingNetworkHolder

object YlhBiddingNetworkIdSetter {
    @JvmStatic
    fun setNetworkId(networkId: String?) {
        YlhBiddingNetworkHolder.networkId = networkId
    }
}
