package app.cymetix

import ad.baidu.adapter.BaiduAdProvider
import adsdk.platform.SdkEnvironment
import ads.feed.AdLoadCallback
import logging.Logger
import app.util3.Strings
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager

class FeedAdLoader : NativeCPUManager.CPUAdListener {
    companion object {
        const val TYPE_NEWS = 1001
        const val TYPE_VIDEO = 1002
        const val TYPE_IMAGE = 1003
    }

    private val STATE_IDLE = 0
    private val STATE_LOADING = 1

    private val placeId = 1022
    private val requestTimeout = 7000

    private var state = STATE_IDLE

    var pageIndex: Int = 0
        private set
    private var loadCallback: AdLoadCallback<IBasicCPUData>? = null

    // Ads loaded while no callback is registered are kept here until one is set
    private var cachedAds = mutableListOf<IBasicCPUData>()

    val manager by lazy {
        val sdkEnvironment = SdkEnvironment
        val app = sdkEnvironment.context
        val baiduAdProvider = BaiduAdProvider
        val manager = NativeCPUManager(app, baiduAdProvider.appId, this@FeedAdLoader)
        val requestBuilder = CPUAdRequest.Builder()
        requestBuilder.setDownloadAppConfirmPolicy(2)
        val configBuilder = sdkEnvironment.getConfigOrDefault()
        requestBuilder.setCustomUserId(configBuilder.privacyConfig.getAndroidId())
        val request = requestBuilder.build()
        manager.setRequestParameter(request)
        manager.setRequestTimeoutMillis(requestTimeout)
        val customParams = requestBuilder.setLpDarkMode(false).setLpFontSize(CpuLpFontSize.REGULAR).build()
        manager.setRequestParameter(customParams)
        manager
    }

    fun requestAd(isShowAd: Boolean) {
        if (state == STATE_IDLE) {
            pageIndex += 1
            Logger.loggerInstance.debug(Strings.decode("", "") + pageIndex)
            state = STATE_LOADING
            manager.loadAd(pageIndex, placeId, isShowAd)
        } else {
            Logger.loggerInstance.info(Strings.decode("", "") + pageIndex)
        }
    }

    fun setFeedLoadCallback(feedLoadCallback: AdLoadCallback<IBasicCPUData>?) {
        if(feedLoadCallback != null) {
            if (cachedAds.size > 0) {
                feedLoadCallback.onAdLoaded(cachedAds)
            }
        }
        loadCallback = feedLoadCallback
    }

    override fun onAdError(message: String?, code: Int) {
        Logger.loggerInstance.info(Strings.decode("", "") + code + Strings.decode("", "") + message)
        if (pageIndex > 0) {
            pageIndex--
        }
        state = STATE_IDLE
        loadCallback?.onError(code, message)
    }

    override fun onAdLoaded(p0: MutableList<IBasicCPUData>?) {
        Logger.loggerInstance.info(Strings.decode("", "") + pageIndex)
        state = STATE_IDLE
        if (p0 != null) {
            if (loadCallback == null) {
                cachedAds.addAll(p0)
            } else {
                loadCallback!!.onAdLoaded(p0)
            }
        } else {
            loadCallback?.onError(10001, Strings.decode("", ""))
        }
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {
        Logger.loggerInstance.debug(Strings.decode("", "") + position + Strings.decode("", "") + reason)
    }

    override fun onExitLp() {
        Logger.loggerInstance.debug(Strings.decode("", ""))
    }

    override fun onLpCustomEventCallBack(params: HashMap<String?, Any?>?, listener: NativeCPUManager.DataPostBackListener?) {
        Logger.loggerInstance.debug(Strings.decode("", "") + params)
    }

    override fun onVideoDownloadFailed() {
        Logger.loggerInstance.error(Strings.decode("", ""))
    }

    override fun onVideoDownloadSuccess() {
        Logger.loggerInstance.debug(Strings.decode("", ""))
    }
}
