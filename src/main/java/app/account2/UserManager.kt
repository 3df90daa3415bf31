package app.account2

import androidx.core.app.proto.Load
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import app.config.buildResponseFlow
import logging.Logger
import app.api.ApiSigner
import app.api.DeviceInfoCollector
import app.prefs.PreferenceStore
import app.storage.LocalUtils
import app.util3.Strings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

object UserManager {

    // Error handler that ignores any failure of the flow
    private val EmptyErrorHandler: suspend FlowCollector<Response.CommonResponse>.(Throwable) -> Unit =
        { _ -> }

    private suspend fun loadTask(ecpm: Int) {
        val req = Load.LoadReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .setEcpm(ecpm)
            .build()
        ApiSigner.sendMessage(Strings.StringDecoder.decode("", ""), req)
            .buildResponseFlow(Response.CommonResponse::class.java)
            .catch {
                PreferenceStore.getInstance().putBoolean(
                    Strings.StringDecoder.decode("", ""), false
                )
            }
            .collect(LoadCollector)
    }

    object LoadCollector : FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            when (value.code) {
                200 -> {
                    PreferenceStore.getInstance().putBoolean(
                        Strings.StringDecoder.decode("", ""), true
                    )

                    val resp = Load.LoadResp.parseFrom(value.data.value.toByteArray())
                    Logger.instance.log(Strings.StringDecoder.decode("", "") + resp.toString())

                    loginResult.value = (resp.logined == 1)
                }
                else -> {
                    Logger.instance.log(Strings.StringDecoder.decode("", ""))

                    PreferenceStore.getInstance().putBoolean(
                        Strings.StringDecoder.decode("", ""), false
                    )
                }
            }
        }
    }

    var loginResult = MutableStateFlow(false)
        private set

    private suspend fun loginTask(body: UserLogin.UserLoginReq, loginCallback: ActionCallback?) {
        ApiSigner.sendMessage(Strings.StringDecoder.decode("", ""), body)
            .buildResponseFlow(Response.CommonResponse::class.java)
            .catch {
                loginCallback?.onDismiss2()
            }
            .collect(object : FlowCollector<Response.CommonResponse> {
                override suspend fun emit(value: Response.CommonResponse) {
                    if (value.code == 200) {
                        LocalUtils.saveContent(
                            Strings.StringDecoder.decode("", "")
                        )

                        PreferenceStore.getInstance().putBoolean(
                            Strings.StringDecoder.decode("", ""), true
                        )

                        loginResult.value = true
                        loginCallback?.onConfirm()
                    } else {
                        LocalUtils.saveContent(
                            Strings.StringDecoder.decode("", "") +
                                    value.code.toString()
                        )
                        loginCallback?.onDismiss2()
                    }
                }
            })
    }

}
