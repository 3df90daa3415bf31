/*
 * Groups a loaded feed ad with its interaction listener and flyweight ad as one value.
 */
package app.display

import ads.flyweight.AbstractFlyweightAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

data class FeedAdHolder2(
    val ttFeedAd: TTFeedAd,
    val adInteractionListener: TTNativeAd.AdInteractionListener,
    val adFlyweight: AbstractFlyweightAd
)
