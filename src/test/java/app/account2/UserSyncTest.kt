/*
 * Checks that refreshing user info stores what the server returns. The test calls refreshUserInfo
 * with a main-thread scope and waits on the main thread for onUserInfoLoaded. It then expects
 * getUserInfo to return that same response and the userInfo holder to have a value.
 */
package app.account2

import androidx.core.app.proto.GetUinfo
import app.net.awaitOnMain
import app.net.startApp
import appserver.AppServer
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSyncTest {

    @Test
    fun theUserInfoFromTheServerIsKeptAndReported() {
        startApp()
        AppServer.start().use {
            var loaded: GetUinfo.GetUserInfoResp? = null
            UserManager.refreshUserInfo(MainScope(), object : UserInfoCallback {
                override fun onUserInfoLoaded(userInfo: GetUinfo.GetUserInfoResp) { loaded = userInfo }
                // Only the loaded callback matters here, so onRefresh does nothing.
                override fun onRefresh() {}
            })

            awaitOnMain { loaded != null }
            // This compares the value the callback received with the one UserManager keeps.
            assertEquals(loaded, UserManager.getUserInfo())
            assertNotNull(UserManager.userInfo.value)
        }
    }
}
