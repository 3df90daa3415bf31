package app.cymetix

import ads.feed.AdFeedItem
import ads.feed.TrackInfo
import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData

class CpuAdItem(val cpuData: IBasicCPUData) : AdFeedItem {

    override fun getAdObject(): Any = cpuData

    override fun getAdView(): View? = null

    override fun getTrackInfo(): TrackInfo? = null
}
