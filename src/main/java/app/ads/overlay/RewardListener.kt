package app.ads.overlay

/**
 * Callback for handling rewards
 */
interface RewardListener {
    fun onReward()
}
