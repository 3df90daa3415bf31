package app.task

import ZalriTec.AdConfig
import ZalriTec.AdRecord
import ZalriTec.AdSlot2
import ZalriTec.ParallelConfig
import adsdk.platform.BaseAdLauncher
import app.ad.callback.AdLoader
import app.cache.SlotManager
import app.net.RecordingServer
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAmount
import com.google.protobuf.Any
import com.google.protobuf.Message
import java.io.Closeable

/**
 * A server of the test's own on loopback (a RecordingServer) that grants [coins] for every request (a reward-amount answer with one
 * record, or [answer] where given) and keeps the request bodies; [code] other than 200 answers an error. Its ad strategy, as the server hands it out, has a Kuaishou reward video (the SDK
 * stand-in) fill [rewardVideoSlots] until close; the app keeps the strategy it loaded in SlotManager, which is dropped at start
 * and at close so that the app loads this one and later tests load theirs.
 */
class RewardServer(
    private val coins: Long,
    private val code: Int = 200,
    private val answer: Message? = null,
    rewardVideoSlots: List<Int> = emptyList()
) : Closeable {
    private val server = RecordingServer {
        val reward = answer ?: RewardAmount.RewardAmountResponse.newBuilder()
            .addRd(RewardAmount.RewardRecord.newBuilder().setAmount(coins)).build()
        200 to Response.CommonResponse.newBuilder().setCode(code).setMsg(if (code == 200) "" else "refused")
            .setData(Any.pack(reward)).build().toByteArray()
    }

    /** The task reports of a watched ad that the server got (other requests, e.g. the first-task status, are left out). */
    fun taskReports(): List<RewardAmount.TaskReportRequest> =
        server.bodies.map { RewardAmount.TaskReportRequest.parseFrom(it) }.filter { it.slotid != 0 && it.unknownFields.asMap().isEmpty() }

    private val previousStrategy = BaseAdLauncher.instance.strategyConfig

    init {
        if (rewardVideoSlots.isNotEmpty()) {
            BaseAdLauncher.instance.strategyConfig = AdConfig(
                mapOf(5 to "ks-app"), listOf(5),
                rewardVideoSlots.map { AdSlot2(it, "", 1, 0, null, ParallelConfig(1, 0, listOf(AdRecord(5, "$it", "400", 0, 1, null))), null) }
            )
            dropLoadedStrategy()
        }
    }

    override fun close() {
        server.close()
        BaseAdLauncher.instance.strategyConfig = previousStrategy
        dropLoadedStrategy()
    }
}

/**
 * Drops the strategy the app keeps loaded in SlotManager, and the ads an earlier test left loaded or loading under the
 * same ids, so that the app loads the strategy set now and its ads anew.
 */
fun dropLoadedStrategy() {
    SlotManager::class.java.getDeclaredField("state").apply { isAccessible = true }.set(SlotManager.inst, null)
    AdLoader.instance.clearCache()
}
