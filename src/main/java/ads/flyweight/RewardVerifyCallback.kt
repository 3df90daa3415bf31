/*
 * Single-method functional interface, so a Kotlin lambda can serve as this callback.
 */
package ads.flyweight

fun interface RewardVerifyCallback {
    fun onRewardVerified()
}
