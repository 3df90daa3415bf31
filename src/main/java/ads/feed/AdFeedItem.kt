package ads.feed

import android.view.View

/**
 * 广告数据项统一接口.
 *
 * @param T 泛型参数，表示广告对象类型
 */
interface AdFeedItem<T> {
    /**
     * 获取具体的广告对象实例.
     *
     * @return 广告对象实例，泛型类型为T
     */
    val adObject: T

    /**
     * 获取广告展示视图.
     *
     * @return 广告视图，可能为null
     */
    val adView: View?

    /**
     * 获取广告跟踪信息.
     *
     * @return 广告跟踪信息，可能为null
     */
    val trackInfo: TrackInfo?
}
