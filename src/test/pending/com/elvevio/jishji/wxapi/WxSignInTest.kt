package com.elvevio.jishji.wxapi

import app.account2.UserManager
import app.net.awaitOnMain
import app.net.startApp
import appserver.AppServer
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import android.os.Bundle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wechat.auth.WxLoginActivity

@RunWith(RobolectricTestRunner::class)
class WxSignInTest {

    @Test
    fun theWeChatAuthCodeHandedToWXEntryActivitySignsTheUserIn() {
        val application = startApp()
        AppServer.start().use {
            Robolectric.buildActivity(WxLoginActivity::class.java).setup()
            assertFalse(UserManager.isLoggedIn())

            // The WeChat app's part: the SDK's auth answer, sent to the app's entry activity over the SDK's channel
            val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-auth-code"; state = "" }
            val extras = Bundle().also { resp.toBundle(it) }
            extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            MMessageActV2.send(application, MMessageActV2.Args().apply {
                targetPkgName = application.packageName
                targetClassName = WXEntryActivity::class.java.name
                content = "sendauth"
                bundle = extras
            })
            val entry = Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(application).nextStartedActivity).create().get()
            assertTrue(entry.isFinishing)

            awaitOnMain { UserManager.isLoggedIn() && UserManager.getUserInfo() != null }
        }
    }
}
