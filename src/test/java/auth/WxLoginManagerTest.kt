package auth

import app.account2.AccountSettingsActivity
import app.account2.ActionCallback
import app.account2.UserManager
import app.net.awaitOnMain
import app.net.startApp
import app.net.RecordingServer
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import com.google.protobuf.Any
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WxLoginManagerTest {

    // The wallet screens hand every AuthResult they collect to WxLoginManager; any of the app's screens hosts it
    // UserManager keeps the sign-in for the whole test JVM: the tests after this one start signed out
    @After
    fun signOut() {
        UserManager.getLoggedInFlow().value = false
    }

    @Test
    fun anAuthCodeForTheAppsOwnRequestSignsInAndAForeignOneIsRefused() {
        startApp()
        // The server answers the login, and the user info with a name of the user's
        val named = GetUinfo.GetUserInfoResp.newBuilder().setNickname("wx-user").build()
        RecordingServer { body ->
            val answer = if (UserLogin.UserLoginReq.parseFrom(body).code.isNotEmpty()) Any.getDefaultInstance() else Any.pack(named)
            200 to Response.CommonResponse.newBuilder().setCode(200).setData(answer).build().toByteArray()
        }.use {
            val wasSignedIn = UserManager.isLoggedIn()
            val screen = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
            var outcome = ""
            val callback = object : ActionCallback {
                override fun onConfirm() { outcome = "signed in" }
                override fun onDismiss2() { outcome = "refused" }
                override fun onError() { outcome = "denied" }
                override fun onRetry() { outcome = "cancelled" }
            }

            WxLoginManager.handleAuthResponse(screen, AuthResult(BaseResp.ErrCode.ERR_OK, "wx-code", "another app's request"), callback)
            assertEquals("refused", outcome)

            outcome = ""
            WxLoginManager.handleAuthResponse(screen, AuthResult(BaseResp.ErrCode.ERR_OK, "wx-code", WxLoginManager.requestState), callback)
            awaitOnMain { outcome.isNotEmpty() }
            assertEquals("signed in", outcome)
            assertTrue(UserManager.isLoggedIn())
            // UserManager watches the login state that the login writes: signing in refreshes the user info (the
            // suite shares UserManager, so only when this test signs in first)
            if (!wasSignedIn) awaitOnMain { UserManager.getUserInfo() == named }
        }
    }
}
