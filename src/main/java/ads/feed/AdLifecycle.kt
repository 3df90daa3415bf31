package ads.feed

/**
 * 广告生命周期管理接口.
 */
interface AdLifecycle {

    /**
     * 加载广告.
     */
    fun loadAd()

    /**
     * 销毁广告.
     */
    fun destroy()
}
