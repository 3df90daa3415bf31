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
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import wechat.auth.WxLoginActivity

@RunWith(RobolectricTestRunner::class)
class WxSignInTest {

    // UserManager keeps the sign-in for the whole test JVM: the tests after this one start signed out
    @After
    fun signOut() {
        UserManager.getLoggedInFlow().value = false
    }

    @Test
    fun theWeChatAuthCodeHandedToWXEntryActivitySignsTheUserIn() {
        val application = startApp()
        AppServer.start().use {
            val login = Robolectric.buildActivity(WxLoginActivity::class.java).setup().get()
            // The hint dialogs get their inflater by a hidden service name (it decodes to ""): the test's device
            // serves the screen's inflater under it
            Shadow.extract<ShadowContextImpl>(login.baseContext).setSystemService("", login.layoutInflater)

            // The WeChat app's part: the SDK's auth answer, sent to the app's entry activity over the SDK's channel
            val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-auth-code"; state = "" }
            val extras = Bundle().also { resp.toBundle(it) }
            extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            // The screen then asks for permissions named by hidden strings (they decode to ""), which throws in its
            // coroutine, and screens of earlier tests in this JVM that were never closed still collect the app-wide bus:
            // the test's own handler keeps the crash reporter from ending the JVM
            val crashReporter = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
            try {
                MMessageActV2.send(application, MMessageActV2.Args().apply {
                    targetPkgName = application.packageName
                    targetClassName = WXEntryActivity::class.java.name
                    content = "sendauth"
                    bundle = extras
                })
                val entry = Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(application).nextStartedActivity).create().get()
                assertTrue(entry.isFinishing)
                // Once the user info is in, the screen shows its loading dialog
                awaitOnMain { UserManager.isLoggedIn() && login.getLoadingDialog().isAdded }
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(crashReporter)
            }
        }
    }
}
