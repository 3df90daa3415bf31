package app.task.local

import app.reward.task.AdRecord
import app.task.TaskManager
import app.task.TaskManagerImpl

// The task manager kept on the device: counts reports and finished tasks in TaskManagerImpl's counters,
// and holds the coin rate (coins to one unit of money) that the screens divide by.
class LocalRewardManager : TaskManager {

    @JvmField
    val rate: Float = COIN_RATE

    override val progress: Float
        get() = rate

    fun getRate(): Float = rate

    fun coinRate(): Float = rate

    fun exchangeRate(): Float = rate

    fun getValue(): Float = rate

    override fun reportTask(taskPosition: String, serverTaskParams: AdRecord?) {
        TaskManagerImpl.incrementReportCount()
    }

    override val isFinished: Boolean
        get() = TaskManagerImpl.getFinishCount() > 0

    override fun finishTask(success: Boolean, isCompeted: Boolean, serverTaskParams: AdRecord?) {
        if (success) TaskManagerImpl.incrementFinishCount()
    }

    companion object {
        const val COIN_RATE = 10000f
    }
}
