/*
 * Holds a task's code, position label and integer reward, all non-null.
 */
package app.reward.task

data class TaskRecord(
    val code: Int,
    val taskPosition: String,
    val taskReward: Int
)
