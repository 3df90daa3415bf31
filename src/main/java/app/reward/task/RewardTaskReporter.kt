package app.reward.task

import androidx.core.app.proto.FirstTask
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAmount
import androidx.core.app.proto.RewardAmountPre
import app.account2.UserManager
import app.api.ApiHub
import app.api.DeviceInfoCollector
import app.reward.AdCompletionMessage
import app.config.ProtoFactory
import app.config.buildResponseFlow
import eventbus.EventBus
import eventbus.EventBusProvider
import app.prefs.PrefsHolder
import app.response.TimeSync
import app.task.TaskManager
import app.util3.Strings
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RewardTaskReporter : TaskManager {
    private val taskKey = Strings.decode("", "")

    init {
        fetchFirstTaskStatus()
    }

    override val progress: Float
        get() = 10000f

    override fun reportTask(taskPosition: String, serverTaskParams: AdRecord?) {
        reportTaskCompletion(
            serverTaskParams?.uuid, taskPosition, serverTaskParams?.slotId,
            serverTaskParams?.platformId, serverTaskParams?.adId, serverTaskParams?.price,
            serverTaskParams?.adActivityTime
        )
    }

    override fun finishTask(isSilentClick: Boolean, isCompeted: Boolean, serverTaskParams: AdRecord?) {
    }

    override val isFinished: Boolean
        get() = PrefsHolder.preferenceStore().getBoolean(taskKey, true)

    // Asks the server for the first task status and stores it under taskKey for isFinished()
    fun fetchFirstTaskStatus() {
        val request = FirstTask.GetFirstTaskStatusReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .build()

        GlobalScope.launch {
            val packet = ApiHub.sendMessage(Strings.decode("", ""), request)
            val converter = ProtoFactory.create(Response.CommonResponse::class.java)
            buildResponseFlow<Response.CommonResponse>("", "", converter, packet, converter)
                .catch { }
                .collect {
                    if (it.code == 200) {
                        val resp = FirstTask.GetFirstTaskStatusResp.parseFrom(it.data.value.toByteArray())
                        PrefsHolder.preferenceStore().putBoolean(taskKey, resp.status == 1)
                    }
                }
        }
    }

    fun reportTaskCompletion(
        uuid: String?, taskPosition: String, slotId: Int?,
        platformId: Int?, adId: String?, price: Long?, adActivityTime: Long?
    ) {
        GlobalScope.launch {
            val request = RewardAmount.TaskReportRequest.newBuilder()
                .setCommon(DeviceInfoCollector.buildCommonParams())
                // timestamp in seconds
                .setTs(TimeSync.currentTimeMillis() / 1000)
                .setUuid(uuid ?: "")
                .setSlotid(slotId ?: 0)
                .setPfid(platformId ?: 0)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0L)
                .setTaskNo(taskPosition)
                .setOpenId(UserManager.userInfo.value?.openid ?: "")
                .setTst(adActivityTime ?: 0L)
                .build()

            val packet = ApiHub.sendMessage(Strings.decode("", ""), request)
            val converter = ProtoFactory.create(Response.CommonResponse::class.java)
            buildResponseFlow<Response.CommonResponse>("", "", converter, packet, converter)
                .catch { }
                .collect {
                    val amount = try {
                        RewardAmount.RewardAmountResponse.parseFrom(it.data.value.toByteArray()).rdList[0].amount
                    } catch (e: Exception) {
                        0L
                    }
                    TaskRecord(it.code, taskPosition, amount.toInt()).apply {
                        EventBusProvider.get(EventBus::class.java).post(TaskRecord::class.java.name, this, 0L)
                    }
                    // The dialogs that wait for the task to be done observe it as an AdCompletionMessage
                    if (it.code == 200) EventBusProvider.get(EventBus::class.java).post(AdCompletionMessage(taskPosition, amount.toInt()))
                }
        }
    }

    fun reportPreTask(taskId: String, slotId: Int, platformId: Int, adId: String, price: Long?) {
        GlobalScope.launch {
            val request = RewardAmountPre.TaskReportPreRequest.newBuilder()
                .setCommon(DeviceInfoCollector.buildCommonParams())
                .setSlotid(slotId)
                .setPfid(platformId)
                .setPfadid(adId)
                .setPr(price ?: 0L)
                .setTaskNo(taskId)
                .setOpenId(UserManager.userInfo.value?.openid ?: "")
                .build()

            val packet = ApiHub.sendMessage(Strings.decode("", ""), request)
            val converter = ProtoFactory.create(Response.CommonResponse::class.java)
            buildResponseFlow<Response.CommonResponse>("", "", converter, packet, converter)
                .catch { }
                .collect { }
        }
    }
}
