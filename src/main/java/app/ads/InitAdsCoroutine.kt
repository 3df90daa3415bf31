package app.ads

import app.response.TimeSync
import app.task.TaskManagerImpl
import app.wallet.WalletManager

fun initAdsCoroutine() {
    // Only the first argument is passed; the other two keep their defaults
    TaskManagerImpl.instance.finishTask(false)
    WalletManager.instance.setLastTime(TimeSync.instance.getElapsedMillis())
}
