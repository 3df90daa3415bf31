package ads.feed

/**
 * 广告加载状态回调接口.
 *
 * @param T 泛型类型，表示广告数据项的类型
 */
interface AdLoadCallback<T : Any> {

    /**
     * 广告加载成功回调.
     *
     * @param dataList 加载成功的广告数据列表
     */
    fun onAdLoaded(dataList: List<T>)

    /**
     * 广告加载失败回调.
     *
     * @param errorCode 错误码
     * @param message   错误描述信息
     */
    fun onError(errorCode: Int, message: String?)
}
