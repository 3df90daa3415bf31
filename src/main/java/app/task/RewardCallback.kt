/*
 * Receives either a granted coin count or an error code with its message.
 */
package app.task

interface RewardCallback {
    fun onReward(rewardCoinNumber: Long)

    fun onError(code: Int, message: String)
}
