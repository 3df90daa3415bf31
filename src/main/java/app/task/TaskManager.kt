/*
 * Contract for a task tracker that reports task positions, finishes tasks and exposes progress and
 * completion.
 */
package app.task

import app.reward.task.AdRecord

interface TaskManager {

    val progress: Float

    fun reportTask(taskPosition: String, serverTaskParams: AdRecord? = null)

    val isFinished: Boolean

    fun finishTask(success: Boolean, isCompeted: Boolean = true, serverTaskParams: AdRecord? = null)

}
