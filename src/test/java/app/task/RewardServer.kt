package app.task

import ZalriTec.AdConfig
import ZalriTec.AdRecord
import ZalriTec.AdSlot2
import ZalriTec.ParallelConfig
import adsdk.platform.BaseAdLauncher
import app.cache.SlotManager
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAmount
import com.google.protobuf.Any
import com.google.protobuf.Message
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A server of the test's own on loopback that grants [coins] for every request (a reward-amount answer with one
 * record, or [answer] where given) and keeps the request bodies; [code] other than 200 answers an error. Like AppServer it points the app
 * at itself through the TestBaseUrl setting. Its ad strategy, as the server hands it out, has a Kuaishou reward video (the SDK
 * stand-in) fill [rewardVideoSlots] until close; the app keeps the strategy it loaded in SlotManager, which is dropped at start
 * and at close so that the app loads this one and later tests load theirs.
 */
class RewardServer(
    private val coins: Long,
    private val code: Int = 200,
    private val answer: Message? = null,
    rewardVideoSlots: List<Int> = emptyList()
) : Closeable {
    val requests = CopyOnWriteArrayList<ByteArray>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            exchange.use {
                requests += it.requestBody.readBytes()
                val reward = answer ?: RewardAmount.RewardAmountResponse.newBuilder()
                    .addRd(RewardAmount.RewardRecord.newBuilder().setAmount(coins)).build()
                val reply = Response.CommonResponse.newBuilder().setCode(code).setMsg(if (code == 200) "" else "refused")
                    .setData(Any.pack(reward)).build().toByteArray()
                it.responseHeaders.add("Content-Type", "application/x-protobuf")
                it.sendResponseHeaders(200, reply.size.toLong())
                it.responseBody.write(reply)
            }
        }
        start()
    }

    /** The task reports of a watched ad that the server got (other requests, e.g. the first-task status, are left out). */
    fun taskReports(): List<RewardAmount.TaskReportRequest> =
        requests.map { RewardAmount.TaskReportRequest.parseFrom(it) }.filter { it.slotid != 0 && it.unknownFields.asMap().isEmpty() }

    private val previousStrategy = BaseAdLauncher.instance.strategyConfig

    init {
        System.setProperty("TestBaseUrl", "http://127.0.0.1:${server.address.port}/")
        if (rewardVideoSlots.isNotEmpty()) {
            BaseAdLauncher.instance.strategyConfig = AdConfig(
                mapOf(5 to "ks-app"), listOf(5),
                rewardVideoSlots.map { AdSlot2(it, "", 1, 0, null, ParallelConfig(1, 0, listOf(AdRecord(5, "$it", "400", 0, 1, null))), null) }
            )
            dropLoadedStrategy()
        }
    }

    override fun close() {
        System.clearProperty("TestBaseUrl")
        server.stop(0)
        BaseAdLauncher.instance.strategyConfig = previousStrategy
        dropLoadedStrategy()
    }

    private fun dropLoadedStrategy() =
        SlotManager::class.java.getDeclaredField("state").apply { isAccessible = true }.set(SlotManager.inst, null)
}
