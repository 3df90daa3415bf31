package auth

import app.account2.AccountSettingsActivity
import app.account2.ActionCallback
import app.account2.UserManager
import app.net.awaitOnMain
import app.net.startApp
import appserver.AppServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WxLoginManagerTest {

    // The wallet screens hand every AuthResult they collect to WxLoginManager; any of the app's screens hosts it
    @Test
    fun anAuthCodeForTheAppsOwnRequestSignsInAndAForeignOneIsRefused() {
        startApp()
        AppServer.start().use {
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
        }
    }
}
