/*
 * Runs a WeChat sign-in screen: tapping the login button sends an authorization request to the
 * WeChat app, and the AuthResult event it answers with arrives through FlowEventBus and goes to
 * handleAuthResponse. On success the authorization code is handed to UserManager.login, with this
 * activity as the callback. Once user info is loaded, the activity starts ad and strategy loading,
 * shows a loading dialog and requests two permissions. When the permission result returns with the
 * matching requestCode, it clears the task and opens LayoutFragment.
 */
package wechat.auth

import app.about.AppInfoViewModel
import app.account2.ActionCallback
import app.account2.UserInfoCallback
import app.account2.UserManager
import app.ad.callback.AdLoader
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.proto.GetUinfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.animdialog.UiMessages
import auth.AuthResult
import com.b.w.mobile.ui.core.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.config.AppConfigManager
import app.config.BaseDialogActivity
import databinding.WxLoginBinding
import eventbus.EventBusProvider
import eventbus.FlowEventBus
import kotlinx.coroutines.Dispatchers
import app.ads.overlay.HintDialogFragment
import app.display.ScreenUtils
import ad.splash.StrategyFetcher
import statusbar.StatusBarUtils
import app.util3.StringDecoder
import app.util.ToastUtils
import app.video.LayoutFragment

/**
 * Serves as the callback for UserManager calls, so its overrides decide what the user sees after
 * each account step.
 */
class WxLoginActivity : BaseDialogActivity(), ActionCallback, UserInfoCallback {

    /**
     * Built on first getWxApi call; if AppConfigManager has no config yet, the app id passed is
     * null.
     */
    private val wxApiLazy = lazy {
        WXAPIFactory.createWXAPI(
            this,
            AppConfigManager.instance.config?.wechatAppId,
            false
        )
    }


    private fun onLoginClick(v: View) {
        // Without the WeChat app installed no request is sent and only a message is shown.
        if (getWxApi().isWXAppInstalled) {
            showHint(R.string.hint_wx_auth_request)
            // The state set here is compared with AuthResult.stateStr in handleAuthResponse, and a
            // mismatch is reported as failure.
            val request = SendAuth.Req().apply {
                scope = StringDecoder.decode("", "")
                state = StringDecoder.decode("", "")
            }
            getWxApi().sendReq(request)
        } else {
            UiMessages.show(
                "",
                "",
                ToastUtils
            )
        }
    }

    /**
     * Ties the permission request in onUserInfoLoaded to its result; the parameter of the same
     * name shadows it, hence this.requestCode below.
     */
    val requestCode = 12113

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // Any exception from dismissing is ignored so the navigation below still happens.
            try {
                // 隐藏加载对话框
                getLoadingDialog().dismissAllowingStateLoss()
            } catch (_: Exception) { }
            // 创建一个Intent对象，用于跳转到LayoutFragment
            val intent = Intent(this, LayoutFragment::class.java)
            // 设置标志，确保新开的活动包含在新的任务中
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 设置标志，清除所有已经存在的任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // 启动LayoutFragment
            startActivity(intent)
        }
    }

    /**
     * 微信的api对象，用于微信相关操作
     */
    fun getWxApi(): IWXAPI = wxApiLazy.value

    /**
     * 延迟初始化的HintDialogFragment对象，用作加载对话框
     */
    private val loadingDialogLazy = lazy { HintDialogFragment() }

    /**
     * 返回加载对话框对象
     */
    fun getLoadingDialog() = loadingDialogLazy.value

    override fun onRefresh() {
        // 隐藏对话框
        dismissHintDialog()
        // 显示提示信息
        UiMessages.show(
            "",
            "",
            ToastUtils
        )
    }

    /**
     * Passes this activity, a UserInfoCallback, to refreshUserInfo, leaving the login hint up
     * until a later callback dismisses it.
     */
    override fun onConfirm() {
        // 关闭当前的提示对话框
        dismissHintDialog()
        // 使用生命周期作用域和当前回调进行用户登录操作
        UserManager.refreshUserInfo(lifecycleScope, this)
        // 显示提示信息
        showHint(R.string.hint_login_request)
    }

    override fun onDismiss2() {
        dismissHintDialog()
        // 显示提示信息
        UiMessages.show(
            "",
            "",
            ToastUtils
        )
    }

    /**
     * 获取延迟初始化的AppInfoViewModel实例。
     */
    override fun viewModel() = viewModelLazy.value
    /**
     * Resolves AppInfoViewModel from this activity's store on first access through viewModel().
     */
    private val viewModelLazy = ViewModelLazy(
        AppInfoViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    /**
     * 当用户登录成功并获取到用户信息后调用的方法。
     *
     * @param userInfo 包含登录用户详细信息的响应对象。
     */
    override fun onUserInfoLoaded(userInfo: GetUinfo.GetUserInfoResp) {
        // 关闭用户登录时弹出的提示对话框。
        dismissHintDialog()
        // Both result lambdas are empty, so the fetch outcome does not affect this flow.
        StrategyFetcher.fetchStrategy(
            {
            },
            {
            }
        )
        AdLoader.lazyInstance.loadAd(2000)
        // The loading dialog stays visible until onRequestPermissionsResult dismisses it.
        val fragment = getLoadingDialog()
        // 显示加载对话框
        fragment.show(
            supportFragmentManager,
            StringDecoder.decode("", "")
        )

        // 请求权限
        ActivityCompat.requestPermissions(
            this,
            arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            requestCode
        )
    }

    override fun onError() {

    }

    override fun onRetry() {

    }

    override fun pageName(): String = StringDecoder.decode("", "")
    /**
     * 绑定微信登录界面的视图绑定对象。
     * 使用 lazy 委托初始化，确保线程安全和延迟加载。
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // 通过视图绑定工具类 WxLoginBinding 创建绑定对象，并与传入的 layoutInflater 关联
        WxLoginBinding.inflate(layoutInflater)
    }
    /**
     * 初始化视图组件及事件监听器。
     * 设置状态栏样式、订阅授权结果事件、配置登录按钮点击事件以及启动登录按钮位移动画。
     */
    override fun initViews() {
        // 设置状态栏为浅色模式
        StatusBarUtils.setLightStatusBar(this, true)

        // 订阅 EventBus 中的 AuthResult 事件
        EventBusProvider.get(FlowEventBus::class.java).subscribe(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { it: AuthResult ->
            handleAuthResponse(it)
        }

        // 设置登录按钮的点击监听器
        binding.loginButton.setOnClickListener {
            // The login flow continues asynchronously through the event bus subscription set up
            // above.
            onLoginClick(it)
        }


        // 使用属性动画实现登录按钮从右侧滑入的效果
        ValueAnimator.ofFloat(ScreenUtils.getScreenWidth(this).toFloat(), 0f).apply {
            // Slides the button in from the right edge, e.g. on a 1080-pixel-wide screen
            // translationX goes from 1080 to 0 over 500 ms.
            addUpdateListener {
                binding.loginButton.translationX = it.animatedValue as Float
            }
            duration = 500
            start()
        }
    }
    /**
     * 获取ViewBinding实例，用于访问布局中的视图组件。
     */
    val binding: WxLoginBinding
        get() = bindingLazy.value

    /**
     * Returns the same lazily inflated instance that initViews uses, so both refer to one view
     * tree.
     */
    override fun createBinding() = binding

    /**
     * 处理来自微信的授权响应结果。
     * @param event 微信返回的授权结果事件对象。
     */
    fun handleAuthResponse(event: AuthResult) {
        // 校验返回结果中的 state
        if (event.stateStr == StringDecoder.decode("", "")) {
            // 根据错误码判断授权结果
            when (event.errorCode) {
                // On denial or cancel the hint dialog is closed so the user can tap login again.
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    // 授权被拒绝，隐藏对话框并提示用户
                    dismissHintDialog()
                    ToastUtils.showToast(R.string.wx_auth_denied)
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 用户取消授权，隐藏对话框并提示用户
                    dismissHintDialog()
                    ToastUtils.showToast(R.string.wx_auth_cancelled)
                }

                BaseResp.ErrCode.ERR_OK -> {
                    // 授权成功，显示提示信息
                    showHint(R.string.hint_wx_code_login)
                    // A success response without a code is treated like a failure.
                    event.code?.let { code ->
                        // 使用 code 登录
                        val action = 1
                        val callback = this@WxLoginActivity
                        // Until UserManager reports back through this activity's callbacks, the
                        // code-login hint stays on screen.
                        UserManager.login(lifecycleScope, action, code, callback)
                    } ?: run {
                        // code 为空时隐藏对话框并提示失败
                        dismissHintDialog()
                        ToastUtils.showToast(R.string.wx_auth_failed)
                    }
                }

                else -> {
                    // 其他错误，隐藏对话框并提示失败
                    dismissHintDialog()
                    // Any other error code gets the same generic failure toast.
                    ToastUtils.showToast(R.string.wx_auth_failed)
                }
            }
        } else {
            // state 不匹配时提示失败
            ToastUtils.showToast(R.string.wx_auth_failed)
        }
    }
}
