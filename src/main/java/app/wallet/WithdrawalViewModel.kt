/*
 * Fetches one page of withdrawal records for the current user and publishes it. Each call builds a
 * request from shared device parameters, the user's openid, the page number and the fixed page
 * size, then sends it in a coroutine. The reply is decoded as a CommonResponse whose data is
 * parsed as a WithdrawalRecordResp.
 */
package app.wallet

import android.app.Application
import androidx.core.app.proto.Response.CommonResponse
import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecord
import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecordReq
import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecordResp
import androidx.lifecycle.viewModelScope
import app.account2.UserManager
import app.api.ApiSigner
import app.api.DeviceInfoCollector
import app.config.ProtoFactory
import app.config.ResourceViewModel
import app.config.buildResponseFlow
import app.util3.Strings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawalViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Stays null until the first successful load; each page replaces the list rather than
     * appending to it.
     */
    val records = MutableStateFlow<List<WithdrawalRecord>?>(null)
    val pageSize = 50

    fun loadPage(pageNumber: Int) {
        val req = WithdrawalRecordReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .setOpenid(UserManager.userInfo.value?.openid ?: "")
            .setPageNum(pageNumber)
            .setPageSize(pageSize)
            .build()
        // Each call launches its own coroutine, so with overlapping calls the last reply to arrive
        // sets records.
        viewModelScope.launch {
            val result = ApiSigner.sendMessage(Strings.decrypt("", ""), req)
            val factory = ProtoFactory.create<CommonResponse>()
            // Errors are swallowed; records keep their previous value.
            result.buildResponseFlow(factory).catch { }.collect { res ->
                val resp = WithdrawalRecordResp.parseFrom(res.data.value)
                // The response's repeated records field, read through its generated list accessor.
                records.value = resp.listList
            }
        }
    }
}
