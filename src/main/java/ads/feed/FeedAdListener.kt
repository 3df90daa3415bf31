package ads.feed

/**
 * 信息流广告事件监听接口.
 */
interface FeedAdListener {

    /**
     * 广告点击事件回调.
     *
     * @param expressFeed 被点击的广告数据模型
     */
    fun onAdClicked(expressFeed: AdFeedItem<*>?)

    /**
     * 广告展示事件回调.
     *
     * @param expressFeed 被展示的广告数据模型
     */
    fun onAdShown(expressFeed: AdFeedItem<*>?)
}
