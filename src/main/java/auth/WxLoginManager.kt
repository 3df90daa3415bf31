/*
 * Runs WeChat sign-in. startWxLogin checks that WeChat is installed, optionally shows a
 * bottom-sheet dialog, and sends a SendAuth request carrying requestState. The reply is passed to
 * handleAuthResponse, which first rejects any response whose state differs. It then maps the error
 * code either to a server login through UserManager or to a toast plus a callback. The singleton
 * holds two pieces of state across calls: the dialog instance and requestState.
 */
package auth

import app.account2.ActionCallback
import app.account2.UserManager
import app.config.AppConfigManager
import app.config.BaseDialogActivity
import app.dialog.ImageBottomSheet
import app.animdialog.AdLogger.log as logAndShow
import app.util.AppContextHolder
import app.util.ToastUtils
import app.util3.StringDecoder
import ads.action.Analytics
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxLoginManager {

    @JvmField
    val wxPrefKey: String = StringDecoder.decode("", "")

    /**
     * One sheet instance is reused across logins and is closed only through dismissLoginDialog.
     */
    private var loginDialog: ImageBottomSheet? = null
    /**
     * Sent as the request state; handleAuthResponse compares each reply against it.
     */
    var requestState: String? = null
    val appId: String?
        get() = AppConfigManager.getConfig()?.wechatAppId
    /**
     * A new IWXAPI is created on every access. It is null when there is no config or app id, and
     * it throws if AppContextHolder has no context.
     */
    val wxApi: IWXAPI?
        get() = appId?.let { WXAPIFactory.createWXAPI(AppContextHolder.getContext()!!, it, false) }

    fun handleAuthResponse(
        activity: BaseDialogActivity,
        resp: AuthResult,
        callback: ActionCallback?,
    ) {
        // A reply with a different state is handled like a generic failure: the dialog closes, a
        // toast shows and onDismiss2 fires.
        if (resp.stateStr != requestState) {
            dismissLoginDialog()
            ToastUtils.showResToast(R.string.DDdd408d5dd)
            callback?.onDismiss2()
            return
        }
        when (resp.errorCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A success code without an auth code closes the dialog and shows a toast, but
                // fires no callback.
                if (resp.code == null) {
                    dismissLoginDialog()
                    ToastUtils.showResToast(R.string.DDdd408d5dd)
                    return
                }
                // Exchanges the auth code through UserManager. Success tracks the login, shows a
                // toast, forwards onConfirm and closes the dialog; failure forwards onDismiss2
                // instead. onError and onRetry are ignored.
                UserManager.login(activity.lifecycleScope, 1, resp.code,
                    object : ActionCallback {
                        override fun onConfirm() {
                            Analytics.trackLogin(StringDecoder.decode("", ""))
                            ToastUtils.showResToast(R.string.DDnnnn489n3)
                            callback?.onConfirm()
                            dismissLoginDialog()
                        }

                        override fun onDismiss2() {
                            Analytics.trackLogin(StringDecoder.decode("", ""))
                            callback?.onDismiss2()
                            dismissLoginDialog()
                            ToastUtils.showResToast(R.string.DDdd408d5dd)
                        }

                        override fun onError() {
                        }

                        override fun onRetry() {
                        }
                    }
                )
            }
            // User cancel maps to onRetry, denial maps to onError, and every other code maps to
            // onDismiss2.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                dismissLoginDialog()
                ToastUtils.showResToast(R.string.D881Dm7mmmm)
                callback?.onRetry()
            }
            // 授权被拒绝
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                dismissLoginDialog()
                ToastUtils.showResToast(R.string.D9Dvvvvv149)
                callback?.onError()
            }
            else -> {
                dismissLoginDialog()
                ToastUtils.showResToast(R.string.DDdd408d5dd)
                callback?.onDismiss2()
            }
        }
    }

    fun startWxLogin(activity: BaseDialogActivity? = null) {
        // A missing app id makes wxApi null, so it counts as not installed.
        val isInstalled = wxApi?.isWXAppInstalled == true
        if (!isInstalled) {
            logAndShow(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ToastUtils)
            return
        }
        // The dialog appears only when an activity is passed.
        activity?.let { showLoginDialog(it) }

        val req = SendAuth.Req().apply {
            scope = StringDecoder.decode("", "")
            state = requestState
        }
        wxApi?.sendReq(req)
        ApplicationLifecycleObserver.SINGLETON.setCanChangeIcon(false)

    }

    fun showLoginDialog(activity: BaseDialogActivity) {
        if (loginDialog == null) loginDialog = ImageBottomSheet()
        // A DialogFragment that is already added throws if shown again, so it is dismissed first.
        if (loginDialog?.isAdded == true) loginDialog?.dismissAllowingStateLoss()
        loginDialog?.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }

    private fun dismissLoginDialog() {
        // Skipped when not added; dismissAllowingStateLoss lets this run after the activity has
        // saved its state.
        loginDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }
}
