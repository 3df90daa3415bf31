/*
 * Finishes the current task with false, then stores TimeSync's elapsed milliseconds as the
 * wallet's last time.
 */
package app.ads

import app.response.TimeSync
import app.task.TaskManagerImpl
import app.wallet.WalletManager

internal suspend fun resetState() {
    TaskManagerImpl.instance.finishTask(false)
    WalletManager.instance.setLastTime(TimeSync.instance.getElapsedMillis())
}
