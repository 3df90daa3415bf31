package app.task

import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAmount
import androidx.core.app.proto.RewardAmountPre
import app.account2.UserManager
import app.api.ApiHub
import app.config.ProtoFactory
import app.config.buildResponseFlow
import app.response.TimeSync
import app.wallet.WalletManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object TaskReporter {
    val instance get() = this

    fun reportTask(uuid: String?, taskId: String, slotId: Int?, platformId: Int?, adId: String?, price: Long?, adActivityTime: Long?, taskCheckCallback: RewardCallback?, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val request = RewardAmount.TaskReportRequest.newBuilder()
                .setCommon(ApiHub.DeviceInfoCollector.buildCommonParams())
                .setTs(TimeSync.getElapsedMillis() / 1000)
                .setUuid(uuid ?: "").setSlotid(slotId ?: 0)
                .setPfid(platformId ?: 0).setPfadid(adId ?: "").setPr(price ?: 0)
                .setTaskNo(taskId)
                .setOpenId(UserManager.userInfo.value?.openid ?: "")
                .setTst(adActivityTime ?: 0L)
                .build()

            val signedReq =  ApiHub.ApiSigner.sendMessage("", request)
            val outputType = ProtoFactory.create(Response.CommonResponse::class.java)
            buildResponseFlow(
                baseUrl = "",
                endpoint = "",
                outputType = outputType,
                request = signedReq,
                inputType = outputType,
            ).catch {
                taskCheckCallback?.onError(99999, "")
            }.collect { response ->
                if (response.code == 200) {
                    var rewardValue = 0L
                    try {
                        rewardValue = RewardAmount.RewardAmountResponse.parseFrom(response.data.value.toByteArray()).rdList[0].amount
                    } catch (e: Exception) {}
                    coroutineScope.launch(Dispatchers.Main) {
                        taskCheckCallback?.onReward(rewardValue)
                    }
                    WalletManager.rateFlow.value += rewardValue.toInt()
                } else {
                    coroutineScope.launch(Dispatchers.Main) {
                        taskCheckCallback?.onError(response.code, response.msg)
                    }
                }
            }
        }
    }
    fun reportTaskDefaults(taskId: String,taskCheckCallback: RewardCallback?,
                           coroutineScope: CoroutineScope,){
        reportTask(null,taskId,
            null,null,null,0L,0L,
            taskCheckCallback,coroutineScope)
    }

    fun preReportTask(taskId: String, slotId: Int, platformId: Int, adId: String?, price: Long?) {
        GlobalScope.launch {
            val preRequest = RewardAmountPre.TaskReportPreRequest.newBuilder()
                .setCommon(ApiHub.DeviceInfoCollector.buildCommonParams())
                .setSlotid(slotId)
                .setPfid(platformId)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0)
                .setTaskNo(taskId)
                .setOpenId(UserManager.userInfo.value?.openid ?: "")
                .build()

            val signedPreReq = ApiHub.ApiSigner.sendMessage("", preRequest)
            val outputType = ProtoFactory.create(Response.CommonResponse::class.java)
            buildResponseFlow(
                baseUrl = "",
                endpoint = "",
                outputType = outputType,
                request = signedPreReq,
                inputType = outputType,
            ).catch {
                // 预上报失败时静默处理
            }.collect { response ->
                // 不处理预上报的返回结果
            }
        }
    }
}
