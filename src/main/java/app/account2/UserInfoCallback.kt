/*
 * Declares callbacks for a loaded GetUserInfoResp and for a refresh request.
 */
package app.account2

import androidx.core.app.proto.GetUinfo

interface UserInfoCallback {
    fun onUserInfoLoaded(userInfo: GetUinfo.GetUserInfoResp)
    fun onRefresh()
}
