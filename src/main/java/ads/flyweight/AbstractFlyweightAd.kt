package ads.flyweight

import ads.feed.BuilderUtils
import ads.platform.codes.PlatformChecker
import ads.platform.codes.PlatformCodes
import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ads.flyweight.AdUtils
import Efff7f546fE.ApiError
import Efff7f546fE.ApiError7006
import logging.Logger as Logging
import app.util3.StringDecoder
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.UUID

abstract class AbstractFlyweightAd(
    val adInfo: AdPlacement,
) : AdLoader {
    private var price = 0
    protected open var platformId: Int = adInfo.platformKey!!.platformId
    protected open var platformAdId: String = adInfo.placementName ?: ""

    protected var clickTime: Long = 0L

    protected var requestId: String? = null

    fun onErrorCode(errorCode: Int?, errorMessage: String?) {
        val error = ApiError(errorCode ?: 0, errorMessage)
        onAdFailed(error)
    }

    @CallSuper
    open fun onAdFailed(adError: ApiError) {
        val logger = Logging.entry(StringDecoder.decode("", ""))
        logger.warn(
            StringDecoder.decode("", "") + this + "" + adError +
                    StringDecoder.decode("", "") + uuid
        )
        state = STATE_FAILURE
        //请求失败回调
        loadCallbacks.forEach { it.onFailure(adError) }
        loadCallbacks.clear()
        val status = "" + PlatformCodes.AD_REQUEST_FAILURE.status + Math.abs(adError.errorCode)
        //请求广告失败
        if (isPlatformEnabled()) {
            AdUtils.configOrDefault.trackListener?.onAdReward(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                0,
                "",
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0,
                status.toInt(),
                SystemClock.elapsedRealtime() - loadTime,
                null,
                ""
            )
        } else {
            AdUtils.configOrDefault.trackListener?.onAdReward(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0,
                "",
                0,
                status.toInt(),
                SystemClock.elapsedRealtime() - loadTime,
                null,
                ""
            )
        }
    }

    fun addLoadCallback(flyweightLoadCallback: AdLoadCallback) {
        loadCallbacks.add(flyweightLoadCallback)
    }

    fun addShowCallback(flyweightShowCallback: AdEventListener) {
        showCallbacks.add(flyweightShowCallback)
    }

    open fun onAdLoaded(
        platformId: Int,
        adId: String,
        price: String,
        contentMap: Map<*, *>? = null,
        requestId: String? = null
    ) {
        this.price = price.toDouble().toInt()
        state = STATE_LOADED
        responseTime = SystemClock.elapsedRealtime()
        val logger = Logging.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.append(builder, adInfo.placementId, "", "")
        val message = builder.append(this.price)
            .append(StringDecoder.decode("", "")).append(platformId)
            .append(StringDecoder.decode("", "")).append(adId)
            .append(StringDecoder.decode("", "")).append(responseTime - loadTime)
            .append(StringDecoder.decode("", "")).append(this)
            .append(StringDecoder.decode("", "")).append(uuid).toString()
        logger.log(message)
        //请求广告成功
        AdUtils.configOrDefault.trackListener?.onAdReward(
            uuid,
            adInfo.placementId,
            adInfo.statusCode ?: 0,
            platformId,
            adId,
            adInfo.platformKey!!.platformId,
            adInfo.placementName ?: "",
            price.toDouble().toInt(),
            1,
            responseTime - loadTime,
            contentMap,
            requestId ?: ""
        )
        loadCallbacks.forEach { it.onSuccess() }
        loadCallbacks.clear()
    }

    open fun onAdLoaded(
        price: String,
        contentMap: Map<*, *>? = null,
        requestId: String? = null
    ) {
        if (isPlatformEnabled()) {
            onAdLoaded(0, "", price, contentMap, requestId)
        } else {
            onAdLoaded(
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                price,
                contentMap,
                requestId
            )
        }

    }

    fun onRequestAdResult(
        platformId: Int,
        platformAdId: String,
        price: Int,
        code0: Int,
        code1: Int,
        fullMessage: String
    ) {
        //请求广告结果上报
        AdUtils.configOrDefault.trackListener?.onAdRequestResult(
            uuid,
            adInfo.placementId,
            adInfo.statusCode ?: 0,
            platformId,
            platformAdId,
            price,
            code0,
            code1,
            fullMessage
        )
    }

    fun onAdShowFailure(adError: ApiError) {
        state = STATE_FAILURE
        val logger = Logging.entry(StringDecoder.decode("", ""))
        logger.log(
            StringDecoder.decode("", "") + hashCode() +
                    StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - responseTime) +
                    StringDecoder.decode("", "") + adError +
                    StringDecoder.decode("", "") + uuid
        )
        showCallbacks.forEach { it.onShowFailure(adError) }
        if (isPlatformEnabled()) {
            AdUtils.configOrDefault.trackListener?.onAdClick(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                0,
                "",
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0,
                PlatformCodes.AD_RENDER_FAILURE.status,
                clickTime - responseTime,
                0L,
                null,
                ""
            )
        } else {
            AdUtils.configOrDefault.trackListener?.onAdClick(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0,
                "",
                0,
                PlatformCodes.AD_RENDER_FAILURE.status,
                clickTime - responseTime,
                0L,
                null,
                ""
            )
        }


    }

    fun onAdShowFailure(errorCode: Int?, errorMessage: String?) {
        val error = ApiError(errorCode ?: 0, errorMessage)
        onAdShowFailure(error)
    }

    fun onAdClicked(
        platformId: Int?,
        platformAdId: String?,
        price: String?,
        requestId: String? = null,
    ) {
        if (platformId != null) this.platformId = platformId
        if (!platformAdId.isNullOrEmpty()) this.platformAdId = platformAdId
        state = STATE_CLICKED
        clickTime = SystemClock.elapsedRealtime()
        val logger = Logging.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        builder.append(this)
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.append(builder, adInfo.placementId, "", "")
        logger.log(
            builder.append(clickTime - responseTime)
                .append(StringDecoder.decode("", "")).append(platformId)
                .append(StringDecoder.decode("", "")).append(platformAdId)
                .append(StringDecoder.decode("", "")).append(price)
                .append(StringDecoder.decode("", "")).append(uuid).toString()
        )
        showCallbacks.forEach { it.onClick() }

        // Only these status codes take the time tracked by the activity reporter
        val costTime = if (adInfo.statusCode in listOf(200, 300, 400)) {
            reporter.accumulatedTime
        } else {
            0L
        }
        this.price = price?.toDouble()?.toInt() ?: 0
        this.requestId = requestId
        if (isPlatformEnabled()) {
            AdUtils.configOrDefault.trackListener?.onAdClick(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                platformId!!,
                platformAdId ?: "",
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                this.price,
                1,
                clickTime - responseTime,
                costTime,
                reporter.curActivity,
                requestId ?: ""
            )
        } else {
            AdUtils.configOrDefault.trackListener?.onAdClick(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                adInfo.platformKey?.platformId ?: 0,
                adInfo.placementName ?: "",
                0,
                "",
                this.price,
                1,
                clickTime - responseTime,
                costTime,
                reporter.curActivity,
                requestId ?: ""
            )
        }
    }

    fun onAdClick(
        price: String,
        requestId: String? = null,
    ) {
        onAdClicked(
            adInfo.platformKey?.platformId,
            adInfo.placementName,
            price,
            requestId
        )
    }

    fun onAdClick(requestId: String? = null) {
        onAdClicked(
            adInfo.platformKey?.platformId,
            adInfo.placementName,
            StringDecoder.decode("", ""),
            requestId
        )

    }

    fun onAdShow(price: String, requestId: String? = null) {
        onAdShow(
            adInfo.platformKey?.platformId,
            adInfo.placementName,
            price,
            requestId
        )
    }

    fun onAdShow(requestId: String? = null) {
        onAdShow(
            adInfo.platformKey?.platformId,
            adInfo.placementName,
            StringDecoder.decode("", ""),
            requestId
        )
    }

    open fun onAdShow(platformId: Int?, platformAdId: String?, price: String?, requestId: String? = null) {
        val logger = Logging.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        builder.append(this)
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.append(builder, state, "", "")
        logger.log(builder.append(uuid).toString())
        showCallbacks.forEach { it.onShow() }
        if (isPlatformEnabled()) {
            //展示事件
            AdUtils.configOrDefault.trackListener?.onAdShow(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                platformId!!,
                platformAdId!!,
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                price?.toDouble()?.toInt() ?: 0,
                0L,
                requestId ?: ""
            )
        } else {
            AdUtils.configOrDefault.trackListener?.onAdShow(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0,
                "",
                price?.toDouble()?.toInt() ?: 0,
                0L,
                requestId ?: ""
            )
        }

    }

    protected open var responseTime = 0L

    override val createdAt: Long = SystemClock.elapsedRealtime()

    open fun getPrice(): Int = price

    protected open var loadTime: Long = 0
    var state: Int = STATE_NONE

    val uuid = UUID.randomUUID().toString()
    override val format: Int
        get() = state
    private val reporterLazy = lazy { ActivityTracker(activityCallback) }
    private val activityCallbackLazy = lazy { ShowActivityCallback(this) }
    private val reporter: ActivityTracker
        get() = reporterLazy.value

    fun getAdPlacement(): AdPlacement = adInfo

    @CallSuper
    override fun load() {
        state = STATE_LOADING
        val logger = Logging.entry(StringDecoder.decode("", ""))
        logger.log(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + uuid)
        loadTime = SystemClock.elapsedRealtime()
        if (isPlatformEnabled()) {
            AdUtils.configOrDefault.trackListener?.onAdRequest(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                0,
                "",
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0
            )
        } else {
            AdUtils.configOrDefault.trackListener?.onAdRequest(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0,
                "",
                0
            )
        }
    }

    fun isPlatformEnabled(): Boolean {
        return PlatformChecker.isPlatformError(adInfo.platformKey!!.platformId)
    }

    @CallSuper
    override fun destroy() {
        state = STATE_DESTROY
        Logging.entry(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + uuid)
        (AdUtils.context as? Application)?.unregisterActivityLifecycleCallbacks(reporter)
    }

    abstract fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    )

    @CallSuper
    override fun show2(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        flyweightShowCallback?.apply { showCallbacks.add(this) }
        if (activity.isFinishing || activity.isDestroyed) {
            Logging.entry(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + hashCode())
            onAdShowFailure(ApiError7006())
        } else {
            state = STATE_SHOW
            Logging.entry(StringDecoder.decode("", ""))
                .log(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + uuid)
            doShow(activity, parentView, flyweightShowCallback)
        }
        if (adInfo.statusCode in listOf(200, 300, 400)) {
            (AdUtils.context as? Application)?.registerActivityLifecycleCallbacks(reporter)
        }
    }

    override fun show(activity: Activity, parentView: ViewGroup, init: (ShowBuilder) -> Unit) {
        init(createShowBuilder(activity, parentView))
    }

    // The builder shows this ad in the given activity with the callback it is handed
    fun createShowBuilder(activity: Activity, parentView: ViewGroup): ShowBuilder {
        val builder = ShowBuilder()
        builder.showAction = { flyweightShowCallback: AdEventListener ->
            show2(activity, parentView, flyweightShowCallback)
        }
        builder.build()
        return builder
    }

    // First value among the fields of from (and its superclasses) that is a T
    inline fun <reified T> findFieldValue(from: Any): T? {
        for (field in getAllFields(from)) {
            field.isAccessible = true
            try {
                val value = field.get(from)
                if (value is T) {
                    return value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun getAllFields(from: Any): List<Field> {
        var clazz: Class<*>? = from.javaClass
        val list: MutableList<Field> = ArrayList()
        while (clazz != null) {
            for (field in clazz.declaredFields) {
                list.add(field)
            }
            clazz = clazz.superclass
        }
        return list
    }

    class ShowActivityCallback(private val flyweight: AbstractFlyweightAd) : ActivityListener() {
        override fun onCreated(activity: Activity) {
            AdUtils.configOrDefault.trackListener?.onAdActivityCreated(
                flyweight.adInfo.placementId,
                flyweight.adInfo.statusCode ?: 0,
                activity
            )
        }
    }

    companion object {
        /**
         * 首次创建完成
         */
        protected val STATE_NONE = 0

        /**
         * 请求/加载中
         */
        protected val STATE_LOADING = 1

        /**
         * 请求成功
         */
        protected val STATE_LOADED = 2

        /**
         * 已经展示
         */
        protected val STATE_SHOW = 3

        /**
         * 点击广告
         */
        protected val STATE_CLICKED = 4

        /**
         * 请求失败
         */
        protected const val STATE_FAILURE = 5

        /**
         * 销毁
         */
        protected const val STATE_DESTROY = 6

    }

    protected val loadCallbacks = LinkedHashSet<AdLoadCallback>()
    protected val showCallbacks = LinkedHashSet<AdEventListener>()


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onActivityResume() = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onActivityStart() = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        if (state == STATE_SHOW && this !is PersistentAd) {
            state = STATE_LOADED
            return
        }
        destroy()
    }

    /**
     * 上报广告关闭
     */
    fun onAdClosed() {
        val startTime = SystemClock.elapsedRealtime()
        (AdUtils.context as? Application)?.unregisterActivityLifecycleCallbacks(reporter)
        val logger = Logging.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        builder.append(this)
        builder.append(StringDecoder.decode("", ""))
        builder.append(startTime - clickTime)
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.append(builder, state, "", "")
        logger.log(builder.append(uuid).toString())
        for (showCallback in showCallbacks) {
            showCallback.onClose(
                uuid,
                adInfo.placementId,
                platformId,
                platformAdId,
                price.toLong(),
                reporter.accumulatedTime,
                requestId ?: ""
            )

        }
        if (isPlatformEnabled()) {
            AdUtils.configOrDefault.trackListener?.onAdClose(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                0,
                "",
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0,
                0L,
                requestId ?: ""
            )
        } else {
            AdUtils.configOrDefault.trackListener?.onAdClose(
                uuid,
                adInfo.placementId,
                adInfo.statusCode ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.placementName ?: "",
                0,
                "",
                0,
                0L,
                requestId ?: ""
            )
        }
    }

    private val activityCallback: ShowActivityCallback
        get() = activityCallbackLazy.value
}
