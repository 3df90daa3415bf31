/*
 * Contract for registering a RewardVerifyCallback with a reward ad shower.
 */
package ads.flyweight

interface RewardAdShower {
    fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback)
}
