/*
 * Receives WeChat Open SDK callbacks: onCreate and onNewIntent pass the launching intent to
 * IWXAPI, which calls back onReq or onResp on this activity. Only responses of type 1 are cast to
 * SendAuth.Resp and posted as an AuthResult on the app's event bus, keyed by the AuthResult class
 * name. Every request and response finishes the activity.
 */
package com.elvevio.jishji.wxapi

import eventbus.EventBus
import eventbus.EventBusHolder
import logging.Logger
import auth.AuthResult
import app.config.AppConfigManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录结果Activity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Created on first use in onCreate; the app id is null when AppConfigManager has no config.
     */
    private val wxAPIDelegate = lazy { WXAPIFactory.createWXAPI(this, AppConfigManager.getConfig()?.wechatAppId, false) }
    private val wxAPI: IWXAPI by wxAPIDelegate

    private fun goToGetMsg() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxAPI.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updates getIntent so it returns this newer intent, not the one the activity started
        // with.
        setIntent(intent)
        wxAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        Logger.log("微信request：$req")

        // The when has no branches, so requests are only logged before finishing.
        when (req.type) {
        }
        finish()
    }

    override fun onResp(resp: BaseResp) {
        Logger.log("微信response, errorCode:" + resp.errCode + ", errorStr:" + resp.errStr + ", type:" + resp.type)


        if (resp.type == 1 /*COMMAND_SENDAUTH*/) {
            val authResp = resp as SendAuth.Resp

            // The error code is passed along so subscribers can tell a failed or cancelled login
            // from one carrying a code.
            val authResult =  AuthResult(resp.errCode, authResp.code, authResp.state)

            // 使用eventBus
            EventBusHolder.get(EventBus::class.java).post(
                AuthResult::class.java.name, authResult, 0L)
        }

        finish()
    }
}
