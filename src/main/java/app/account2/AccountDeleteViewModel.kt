/*
 * Backs the account deletion screen by building a deletion request with common device parameters
 * and the current user's openid, sending it through ApiHub, and publishing the parsed reply in
 * deleteResult for the UI to observe. It also holds a fixed list of four menu entries, with routes
 * 1 to 4, as the starting value of menuItems.
 */
package app.account2

import android.app.Application
import androidx.core.app.proto.AccountDel
import androidx.core.app.proto.Response
import androidx.lifecycle.viewModelScope
import app.api.ApiHub
import app.api.DeviceInfoCollector
import app.config.ResourceViewModel
import app.config.buildResponseFlow
import app.config.ProtoFactory
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 账号注销的 ViewModel
 */
class AccountDeleteViewModel(
    application: Application,
) : ResourceViewModel(application) {

    /**
     * Stays null until a reply has been parsed, so observers can tell "no result yet" from a
     * received reply.
     */
    val deleteResult = MutableStateFlow(null as AccountDel.AccountDelResp?)

    /**
     * 默认菜单项
     */
    val defaultMenuItems by lazy {
        listOf(
            AccountMenuItem(
                title = R.string.D290qq7qqqD,
                icon = R.drawable.IwwIw4765ww,
                route = 1,
            ),
            AccountMenuItem(
                title = R.string.Czz4154zzzC,
                icon = R.drawable.It5ttttI466,
                route = 2,
            ),
            AccountMenuItem(
                title = R.string.D233ttD5ttt,
                icon = R.drawable.Iww696ww5wI,
                route = 3,
            ),
            AccountMenuItem(
                title = R.string.Czz4143Czzz,
                icon = R.drawable.It5ttIt504t,
                route = 4,
            )
        )
    }

    /**
     * Reading defaultMenuItems here runs the lazy block during construction, so menuItems starts
     * with the four default entries.
     */
    val menuItems = MutableStateFlow(defaultMenuItems)

    /**
     * 删除账号操作
     */
    fun deleteAccount() {
        val req = AccountDel.AccountDelReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .setOpenid(UserManager.userInfo.value?.openid ?: "")
            .build()

        // Runs in viewModelScope, so sending and collecting stop when the ViewModel is cleared.
        viewModelScope.launch {
            val request = ApiHub.sendMessage(Strings.decode("", ""), req)
            val responseType = ProtoFactory.create(Response.CommonResponse::class.java)
            buildResponseFlow("", "", responseType, request, responseType)
                .catch { }
                .collect { it ->
                    val recv = AccountDel.AccountDelResp.parseFrom(it.data.value)
                    deleteResult.value = recv
                }
        }
    }
}
