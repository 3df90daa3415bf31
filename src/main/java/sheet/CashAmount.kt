package sheet

import app.task.TaskManagerImpl

/** Coins as the cash they are worth, at the local coin rate (see [TaskManagerImpl.calculate]). */
fun TaskManagerImpl.toCashAmount(coins: Number): Float = calculate(coins)
