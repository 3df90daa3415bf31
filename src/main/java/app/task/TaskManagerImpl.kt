/*
 * Acts as a single TaskManager that forwards each report and finish call first to a local reward
 * manager and then to a server reporter. Both of these are built lazily, on first use. Only the
 * local side decides whether tasks are finished, and progress is fixed. Counters for reports,
 * rewards and finishes, plus a saved time, live in PreferenceStore and read as zero until they are
 * stored.
 */
package app.task

import app.reward.task.AdRecord
import app.reward.task.RewardTaskReporter
import app.prefs.PreferenceStore
import app.task.local.LocalRewardManager
import app.util3.Strings

object TaskManagerImpl : TaskManager {

    @JvmField
    val instance = this

    fun getInstance() = this

    private val zeroTimeKey = Strings.decode("", "")

    /**
     * Built at most once, on first access, even when threads race for it. Its progress also serves
     * as the coin rate in calculate, so 500 coins at a rate of 100 give 5.0.
     */
    val rewardCallback: LocalRewardManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LocalRewardManager()
    }

    val serverCache: RewardTaskReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RewardTaskReporter()
    }


    private val finishCountKey = Strings.decode("", "")
    private val reportCountKey = Strings.decode("", "")
    private val rewardCountKey = Strings.decode("", "")


    /**
     * Returns 0 until a count has been stored.
     */
    fun getFinishCount(): Int {
        return PreferenceStore.prefs().getInt(finishCountKey, 0)
    }

    fun getReportCount(): Int {
        return PreferenceStore.prefs().getInt(reportCountKey, 0)
    }

    fun getRewardCount(): Int {
        return PreferenceStore.prefs().getInt(rewardCountKey, 0)
    }

    /**
     * Reads the stored count and writes it back one higher, so 3 becomes 4 and an unset count
     * becomes 1.
     */
    fun incrementReportCount() {
        val c = getReportCount()
        PreferenceStore.prefs().putInt(this.reportCountKey, c + 1)
    }

    fun incrementRewardCount() {
        val c = getRewardCount()
        PreferenceStore.prefs().putInt(this.rewardCountKey, c + 1)
    }

    fun incrementFinishCount() {
        val c = getFinishCount()
        PreferenceStore.prefs().putInt(this.finishCountKey, c + 1)
    }

    fun getZeroTime(): Long {
        return PreferenceStore.prefs().getLong(zeroTimeKey, 0)
    }

    /** [getZeroTime] as a property (the withdraw page v2 reads it so). */
    val zeroTime: Long
        /**
         * Renamed on the JVM so that this getter does not clash with the getZeroTime function.
         */
        @JvmName("zeroTimeValue") get() = getZeroTime()

    fun saveZeroTime(time: Long) {
        PreferenceStore.prefs().putLong(zeroTimeKey, time)
    }

    override val progress: Float
        get() = 1.0f

    // Coins as the money they are worth, at the local coin rate
    fun calculate(coins: Number): Float = coins.toFloat() / rewardCallback.progress

    // Asks the server again for the first-task status, unless it is known to be finished (force asks anyway)
    fun refresh(force: Boolean = false) {
        if (force || !serverCache.isFinished) serverCache.fetchFirstTaskStatus()
    }

    /**
     * Calls the local side first and then the server, with the same arguments. If the local call
     * throws, the server call is skipped.
     */
    override fun reportTask(taskPosition: String, serverTaskParams: AdRecord?) {
        localTaskManager.reportTask(taskPosition, serverTaskParams)
        serverTaskManager.reportTask(taskPosition, serverTaskParams)
    }

    @get:JvmName("getLocalTaskManager1")
    val localTaskManager: TaskManager
        get() = rewardCallback

    val serverTaskManager: TaskManager
        get() = serverCache

    /**
     * The server side's finished state is not consulted here.
     */
    override val isFinished: Boolean
        get() = localTaskManager.isFinished

    override fun finishTask(success: Boolean, isCompeted: Boolean, serverTaskParams: AdRecord?) {
        localTaskManager.finishTask(success, isCompeted, serverTaskParams)
        serverTaskManager.finishTask(success, isCompeted, serverTaskParams)
    }

}
