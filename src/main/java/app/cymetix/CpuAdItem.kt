/*
 * Wraps one Baidu content-feed data object as a feed item whose ad object is that data, with no
 * view or tracking info.
 */
package app.cymetix

import ads.feed.AdFeedItem
import ads.feed.TrackInfo
import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData

class CpuAdItem(val cpuData: IBasicCPUData) : AdFeedItem<IBasicCPUData> {

    override val adObject: IBasicCPUData
        get() = cpuData

    override val adView: View?
        get() = null

    override val trackInfo: TrackInfo?
        get() = null
}
