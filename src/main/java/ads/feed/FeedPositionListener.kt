package ads.feed

/**
 * 信息流广告位置监听接口.
 */
interface FeedPositionListener {
    /**
     * 广告关闭事件回调.
     *
     * @param adPosition  广告在列表中的位置索引
     * @param expressFeed 被关闭的广告数据模型
     */
    fun onAdDismissed(adPosition: Int, expressFeed: AdFeedItem<*>)
}
