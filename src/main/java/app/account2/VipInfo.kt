/*
 * Treats a nullable VIP response as active only when its user type is neither 0 nor default and
 * its expiry exceeds synced seconds.
 */
package app.account2

import androidx.core.app.proto.UserVipInfo
import app.response.TimeSync

fun UserVipInfo.UserVipInfoResp?.isVip():Boolean {
    if (this == null) {
        return false
    }
    // 类型 0 与普通用户都不是 VIP
    if (userType == 0 || userType == VipManager.DEFAULT_USER_TYPE) {
        return false
    }
    if (expireTime > TimeSync.getElapsedMillis() / 1000) {
        return true
    }
    return false
}
