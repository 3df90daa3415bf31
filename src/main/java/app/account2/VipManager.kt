/*
 * Holds the current VIP info in a lazily created state flow, seeded from bytes saved in
 * PreferenceStore. activateVip computes an expiry locally, then persists both the info and a sync
 * timestamp before publishing it. fetchVipInfo asks the server and overwrites the cache and state
 * only when that timestamp is more than CACHE_TTL_MS old. The getters read the state flow and fall
 * back to defaults when no info exists.
 */
package app.account2

import androidx.core.app.proto.Response
import androidx.core.app.proto.UserVipInfo
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.ApiSigner
import app.api.DeviceInfoCollector
import app.config.LifecycleScopes
import app.config.ProtoFactory
import app.config.buildResponseFlow
import logging.Logger as Logging
import app.prefs.PreferenceStore
import app.util.DateUtils
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * VIP 管理
 */
object VipManager {

    /** 上次本地激活后，需经过这段时间（单位ms）才用接口返回的 VIP 信息覆盖缓存 */
    private const val CACHE_TTL_MS = 1000 * 60 * 5

    /** 缓存 */
    private val VIP_INFO_KEY = StringDecoder.decode("", "")
    private val LAST_SYNC_TIME_KEY = StringDecoder.decode("", "")

    /** 默认用户类型，用户默认是普通用户 */
    const val DEFAULT_USER_TYPE = 4

    /**
     * Preferences are read on first access. A missing key gives null, which isVip treats as not
     * VIP.
     */
    private val vipState: MutableStateFlow<UserVipInfo.UserVipInfoResp?> by lazy {
        MutableStateFlow<UserVipInfo.UserVipInfoResp?>(run {
            if (PreferenceStore.get().contains(VIP_INFO_KEY)) {
                UserVipInfo.UserVipInfoResp.parseFrom(
                    PreferenceStore.get().getBytes(VIP_INFO_KEY, byteArrayOf())
                )
            } else {
                null
            }
        })
    }

    /** 日卡 */
    const val VIP_TYPE_DAY = 1

    /** 月卡 */
    const val VIP_TYPE_MONTH = 2

    /** 年卡 */
    const val VIP_TYPE_YEAR = 3

    @JvmStatic
    fun isEnabled(): Boolean {
        return true
    }

    /**
     * The value is in seconds, and 0 when no info is held.
     */
    fun getExpireTime(): Long {
        return vipState.value?.expireTime ?: 0
    }

    fun getUserType(): Int {
        return vipState.value?.userType ?: DEFAULT_USER_TYPE
    }

    /** 获取 VIP 信息，onUpdated：vip 服务器返回值是异步回调的，通过这个回调来获取，最新可能的 VIP 信息 */
    fun fetchVipInfo(
        onUpdated: (value: UserVipInfo.UserVipInfoResp) -> Unit = {},
    ) {
        // The process-wide lifecycle owner is passed as both owner arguments.
        val owner: LifecycleOwner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
            val req = UserVipInfo.UserVipInfoReq.newBuilder()
                .setCommon(DeviceInfoCollector.buildCommonParams())
                .build()
            val call = ApiSigner.sendRequest(
                StringDecoder.decode(
                    "",
                    ""
                ), req
            )
            val converter = ProtoFactory.create(Response.CommonResponse::class.java)
            // Failures are swallowed, so on error the cache, the state and onUpdated are all left
            // untouched.
            buildResponseFlow("", "", converter, call, converter).catch {
                // 请求失败时忽略
            }.collect {
                val vipInfoResp = UserVipInfo.UserVipInfoResp.parseFrom(it.data.value)

                // 这里通过缓存 CACHE_TTL_MS 间隔时间，隔一段时间才更新缓存
                if (System.currentTimeMillis() - PreferenceStore.get().getLong(LAST_SYNC_TIME_KEY, 0L) > CACHE_TTL_MS) {
                    Logging.d(StringDecoder.decode("", "") + vipInfoResp)
                    PreferenceStore.get().putBytes(VIP_INFO_KEY, it.data.value.toByteArray())
                    vipState.value = vipInfoResp   // 更新
                }
                Logging.d(StringDecoder.decode("", "") + vipInfoResp)

                // The callback receives the server response even when the cache was not updated.
                onUpdated(vipInfoResp)
            }
        }
    }

    /** 激活 vip 信息 */
    fun activateVip(vipType: Int): Long {
        // Expiry is in milliseconds. Any other type gives 0, which is stored as expiry 0, so isVip
        // returns false.
        val expireTime = when (vipType) {
            VIP_TYPE_DAY -> DateUtils.addHours(System.currentTimeMillis(), 24)
            VIP_TYPE_MONTH -> DateUtils.addYears(System.currentTimeMillis(), 1)
            VIP_TYPE_YEAR -> DateUtils.addYears(System.currentTimeMillis(), 10)
            else -> 0L
        }
        // 转成秒
        val currentVip = UserVipInfo.UserVipInfoResp.newBuilder()
            .setUserType(vipType)
            .setExpireTime(expireTime / 1000)
            .build()
        PreferenceStore.get().putBytes(VIP_INFO_KEY, currentVip.toByteArray())
        // This timestamp holds off server overwrites for CACHE_TTL_MS.
        PreferenceStore.get().putLong(LAST_SYNC_TIME_KEY, System.currentTimeMillis())

        vipState.value = currentVip // 更新
        // The caller gets milliseconds, while the stored expiry is in seconds.
        return expireTime
    }
}
