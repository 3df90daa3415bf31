package app.wallet

import android.app.Application
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.Response
import androidx.lifecycle.viewModelScope
import app.account2.UserManager
import app.api.ApiHub
import app.api.DeviceInfoCollector
import app.config.ProtoFactory
import app.config.ResourceViewModel
import app.config.buildResponseFlow
import logging.Logger as Logging
import app.util.AppContextHolder
import app.util3.Strings
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawViewModel(application: Application) : ResourceViewModel(application) {

    val walletItems = MutableStateFlow<List<WalletState>?>(null)

    val loginDays = MutableStateFlow(0)

    fun updateWalletConfig(walletConfigData: CoinSnapshot) {
        walletItems.value = walletConfigData.items?.filterNotNull()
        WalletManager.adCountFlow.value = walletConfigData.coin ?: 0
        loginDays.value =
            walletConfigData.items?.getOrNull(0)?.additional?.loginDay ?: 0
        AdViewCounter.adViewCount =
            walletConfigData.items?.getOrNull(0)?.additional?.viewCount ?: 0
    }

    fun checkWithdrawConditions(
        walletItemData: WalletState,
        withdrawCallback: WithdrawUiCallback?
    ) {
        if (walletItemData.coin > WalletManager.adCountFlow.value) {
            withdrawCallback?.onStatusChanged(
                WithdrawErrorCode.COIN_DISCONTENT,
                walletItemData
            )
            return
        }
        if ((walletItemData.additional?.needViewCount
                ?: 0) > AdViewCounter.adViewCount
        ) {
            withdrawCallback?.onStatusChanged(
                WithdrawErrorCode.VIEW_COUNT_DISCONTENT,
                walletItemData
            )
            return
        }
        Logging.Logger.loggerInstance.log(
            StringBuilder().append(
                Strings.StringDecoder.decode(
                    "",
                    ""
                )
            )
                .append(
                    walletItemData.additional?.needLoginDays
                )
                .append("").append("").append(loginDays.value).toString()
        )
        if ((walletItemData.additional?.needLoginDays ?: 0) > loginDays.value) {
            withdrawCallback?.onStatusChanged(
                WithdrawErrorCode.LOGIN_DAY_DISCONTENT,
                walletItemData
            )
            return
        }
        withdrawCallback?.onStatusChanged(
            WithdrawErrorCode.START_WITHDRAW,
            walletItemData
        )
    }

    fun withdraw(walletItemData: WalletState, withdrawCallback: WithdrawUiCallback?) {
        val packageManager = AppContextHolder.context!!.packageManager
        val packageInfo = packageManager.getPackageInfo(
            AppContextHolder.context!!.packageName,
            0
        )
        val prePayReq =
            PrePay.PrePayReq.newBuilder().setCommon(DeviceInfoCollector.buildCommonParams())
                .setOpenid(UserManager.userInfo.value?.openid ?: "")
                .setWithdrawalType(1)
                .setFlag(walletItemData.additional?.flag ?: "")
                .setAmount(walletItemData.coin)
                .setGoldAmount(walletItemData.coin)
                .setTaskId(Strings.StringDecoder.decode("", ""))
                .setDesc(
                    AppContextHolder.context!!.resources.getString(packageInfo.applicationInfo!!.labelRes) +
                        Strings.StringDecoder.decode("", "")
                ).setPayMode(1)
                .build()
        viewModelScope.launch {
            val endpoint = Strings.StringDecoder.decode("", "")
            val request = ApiHub.sendMessage(endpoint, prePayReq)
            val responseType = ProtoFactory.create(Response.CommonResponse::class.java)
            buildResponseFlow(
                "", "",
                responseType,
                request,
                responseType,
            ).catch {
                withdrawCallback?.onStatusChanged(WithdrawErrorCode.FAILED, walletItemData)
            }.collect {
                // 600076 counts as success as well
                if (it.code != HttpURLConnection.HTTP_OK && it.code != 600076) {
                    withdrawCallback?.onStatusChanged(WithdrawErrorCode.FAILED, walletItemData)
                } else {
                    withdrawCallback?.onStatusChanged(WithdrawErrorCode.SUCCESS, walletItemData)
                }
            }
        }
    }

}
