/*
 * Keeps the signed-in user's state in the shared preference store. Login state, ECPM level and
 * cached user info are mirrored in state flows, which are seeded from stored values when the
 * object is first used. Login and day counters are read and written straight through the store,
 * with no copy kept in memory. Network work is only assembled here: each request is built with
 * common device parameters and handed to a task or fetcher launched in a coroutine, in either the
 * caller's scope or GlobalScope. When the login flow holds or turns true, the collector started in
 * init refreshes user info.
 */
package app.account2

import androidx.core.app.proto.El.GetEcpmLevelReq
import androidx.core.app.proto.GetMarketingRisk.GetMarketingReq
import androidx.core.app.proto.GetUinfo.GetUserInfoReq
import androidx.core.app.proto.GetUinfo.GetUserInfoResp
import androidx.core.app.proto.UserLogin.UserLoginReq
import ads.action.Analytics
import app.ad.callback.AdLoader
import app.api.DeviceInfoCollector
import app.logging.Logger
import app.storage.PreferenceStore
import app.time.truncateToHour
import app.util3.Strings
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 用户管理器 - 负责登录、用户信息管理、ECPM等级等
 */
object UserManager {

    // 存储键常量
    private val KEY_LOGIN_COUNT = Strings.StringDecoder.decode("", "")
    private val KEY_LAST_DAY_TIME = Strings.StringDecoder.decode("", "")
    private val KEY_DAY_COUNT = Strings.StringDecoder.decode("", "")
    private val KEY_ECPM = Strings.StringDecoder.decode("", "")
    private val KEY_ECPM_LEVEL = Strings.StringDecoder.decode("", "")
    private val KEY_PENDING_REPORT = Strings.StringDecoder.decode("", "")
    private val KEY_AUTO_LOGIN = Strings.StringDecoder.decode("", "")
    private val KEY_ECPM_REPORTED = Strings.StringDecoder.decode("", "")

    // 登录状态
    private val _loggedIn = MutableStateFlow(
        PreferenceStore.prefs.getBoolean(
            Strings.StringDecoder.decode("", ""), false
        )
    )

    // ECPM等级
    private val _ecpmLevelFlow = MutableStateFlow(
        PreferenceStore.prefs.getInt(
            Strings.StringDecoder.decode("", ""), 0
        )
    )

    // 用户信息
    private val _userInfo = MutableStateFlow(
        PreferenceStore.prefs.getBytes(
            Strings.StringDecoder.decode("", ""), null
        )?.let { GetUserInfoResp.parseFrom(it) }
    )

    /**
     * A StateFlow replays its current value to a new collector, so a login flag already stored as
     * true triggers a refresh as soon as the object initializes. After that only changes of value
     * are delivered, so setting true twice in a row refreshes once. This collection never
     * completes.
     */
    init {
        // 监听登录状态变化
        GlobalScope.launch {
            _loggedIn.collect { isLoggedIn ->
                Logger.loggerInstance.log(
                    Strings.StringDecoder.decode("", "") + isLoggedIn
                )
                if (isLoggedIn) {
                    refreshUserInfo(GlobalScope)
                }
            }
        }
    }

    /**
     * 更新每日计数
     */
    fun updateDailyCounter() {
        val currentTime = truncateToHour(System.currentTimeMillis())
        val lastTime = lastDayTime

        // A stored 0 means no day has been recorded yet, so the counter starts at 1 and the
        // current time becomes the reference point.
        if (lastTime == 0L) {
            // 首次记录
            PreferenceStore.prefs.putInt(KEY_DAY_COUNT, 1)
            PreferenceStore.prefs.putLong(KEY_LAST_DAY_TIME, currentTime)
        } else {
            val lastDate = Date(lastTime).time
            // Whole days come from integer division of the millisecond gap. For example, last at
            // 10:00 and now 09:00 the next day is 23 hours, giving 0, while 25 hours gives 1.
            // Date(lastTime).time is simply lastTime.
            val diffDays = (currentTime - lastDate) / (1000 * 24 * 60 * 60)

            // The count rises by one however many days have passed. A clock set backwards gives a
            // non-positive difference, which leaves both stored values untouched.
            if (diffDays > 0) {
                PreferenceStore.prefs.putInt(KEY_DAY_COUNT, getDayCount() + 1)
                PreferenceStore.prefs.putLong(KEY_LAST_DAY_TIME, currentTime)
            }
        }
    }

    /**
     * 清除登录状态
     */
    fun clearLoginState() {
        // Only stored keys change here; the logged-in flow keeps its current value.
        PreferenceStore.prefs.putBoolean(KEY_AUTO_LOGIN, false)
        PreferenceStore.prefs.remove(KEY_PENDING_REPORT)
    }

    /**
     * 移除登录计数
     */
    fun removeLoginCount() {
        PreferenceStore.prefs.remove(KEY_LOGIN_COUNT)
    }

    /**
     * 最后记录的日期时间
     */
    val lastDayTime: Long
        get() = PreferenceStore.prefs.getLong(KEY_LAST_DAY_TIME, 0L)

    /**
     * 是否已登录
     */
    fun isLoggedIn(): Boolean = _loggedIn.value

    /**
     * 获取登录状态流
     */
    fun getLoggedInFlow() = _loggedIn

    /**
     * 获取登录次数
     */
    fun getLoginCount(): Int =
        PreferenceStore.prefs.getInt(KEY_LOGIN_COUNT, 0)

    /**
     * 获取每日计数
     */
    fun getDayCount(): Int =
        PreferenceStore.prefs.getInt(KEY_DAY_COUNT, 0)

    /**
     * 获取ECPM
     */
    fun getEcpm(): Int =
        PreferenceStore.prefs.getInt(KEY_ECPM, 0)

    /**
     * 获取ECPM等级值
     */
    fun getEcpmLevelValue(): Int = _ecpmLevelFlow.value

    /**
     * 获取ECPM等级流
     */
    fun getEcpmLevelFlow() = _ecpmLevelFlow

    /**
     * 获取用户信息
     */
    fun getUserInfo(): GetUserInfoResp? = _userInfo.value

    /**
     * 获取用户信息流
     */
    fun getUserInfoFlow() = _userInfo

    /**
     * 清除待处理的上报
     */
    fun clearPendingReport() {
        PreferenceStore.prefs.remove(KEY_PENDING_REPORT)
    }

    /**
     * 增加登录计数
     */
    fun incrementLoginCount() {
        val currentCount = getLoginCount()
        PreferenceStore.prefs.putInt(KEY_LOGIN_COUNT, currentCount + 1)
    }

    /**
     * 上报ECPM
     */
    fun reportEcpm(ecpm: Int) {
        val hasReported = PreferenceStore.prefs.getBoolean(KEY_ECPM_REPORTED, false)
        if (!hasReported) {
            // The flag is written before the task is launched, so only the first call records and
            // sends an ECPM, even if the task then fails. Nothing in this object resets the flag.
            PreferenceStore.prefs.putBoolean(KEY_ECPM_REPORTED, true)
            PreferenceStore.prefs.putInt(KEY_ECPM, ecpm)
            GlobalScope.launch(Dispatchers.IO) {
                LoadTask(ecpm)
            }
        }
    }

    /**
     * 执行登录请求
     */
    fun login(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        platform: Int,
        code: String,
        loginCallback: ActionCallback? = null
    ) {
        // The request is built on the caller's thread, while the task runs in the given scope and
        // is cancelled along with it.
        val request = UserLoginReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .setPlatform(platform)
            .setCode(code)
            .build()

        coroutineScope.launch {
            LoginTask(request, loginCallback)
        }
    }

    /**
     * 请求营销风险信息
     */
    fun reportMarketingRisk() {
        val currentUserInfo = _userInfo.value
        // With no cached user info or no openid, this call does nothing.
        if (currentUserInfo?.openid != null) {
            val request = GetMarketingReq.newBuilder()
                .setCommon(DeviceInfoCollector.buildCommonParams())
                .setOpenid(_userInfo.value?.openid!!)
                .build()

            GlobalScope.launch {
                MarketingRiskFetcher(request)
            }
        }
    }

    /**
     * 查询ECPM等级
     */
    fun queryEcpmLevel(price: Int, local: Boolean = false, onResult: (Int) -> Unit) {
        Logger.loggerInstance.log(
            Strings.StringDecoder.decode("", "") + price
        )
        Analytics.EventTracker.trackAppEvent(
            Strings.StringDecoder.decode("", "")
        )

        if (local) {
            Analytics.EventTracker.trackAppEvent(
                Strings.StringDecoder.decode("", "")
            )

            // 本地计算ECPM等级
            val ecpmValue = price / 10000
            // The price is first integer-divided by 10000. For example, 5,000,000 gives 500, which
            // falls under 800, so the level is 2. Zero or negative prices give level 1.
            val level = when {
                ecpmValue < 300 -> 1
                ecpmValue < 800 -> 2
                ecpmValue < 1500 -> 3
                else -> 4
            }

            // The level is stored before the flow is updated, so the next start seeds the same
            // value. The ad cache is then cleared, and onResult runs synchronously on the caller's
            // thread.
            PreferenceStore.prefs.putInt(KEY_ECPM_LEVEL, level)
            _ecpmLevelFlow.value = level
            Logger.loggerInstance.log(
                Strings.StringDecoder.decode("", "") + level
            )
            AdLoader.getInstance().clearCache()
            onResult(level)
        } else {
            // 从服务器获取ECPM等级
            val request = GetEcpmLevelReq.newBuilder()
                .setCommon(DeviceInfoCollector.buildCommonParams())
                .setOpenid(_userInfo.value?.openid ?: "")
                .setPr(price)
                .build()

            // An empty openid is sent when no user info is cached, and onResult is handed to the
            // fetcher instead of being called here.
            GlobalScope.launch {
                EcpmLevelFetcher(request, onResult)
            }
        }
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        userInfoCallback: UserInfoCallback? = null
    ) {
        Logger.loggerInstance.log(
            Strings.StringDecoder.decode("", "")
        )

        // Falls back to an empty openid when no user info is cached yet. init calls this with
        // GlobalScope each time the login flow delivers true.
        val request = GetUserInfoReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .setOpenid(_userInfo.value?.openid ?: "")
            .build()

        coroutineScope.launch {
            UserInfoFetcher(request, userInfoCallback)
        }
    }
}
