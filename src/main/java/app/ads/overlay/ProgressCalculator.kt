package app.ads.overlay

import app.task.TaskManagerImpl

// Coins (or a coin balance) as the money they are worth, at the task manager's coin rate
object ProgressCalculator {

    fun calculate(taskManager: TaskManagerImpl, coins: Number): Float = taskManager.calculate(coins)

    fun calculateProgress(taskManager: TaskManagerImpl, coins: Number): Float = calculate(taskManager, coins)

    fun convertCoins(taskManager: TaskManagerImpl, coins: Number): Float = calculate(taskManager, coins)
}
