/*
 * Holds reward settings in private fields that are read only through getter functions; extraFlags
 * defaults to null when not supplied.
 */
package app.config

data class RewardConfig(
    private val button: String,
    private val img: String,
    private val timeLimit: Int,
    private val target: String,
    private val launchMode: String,
    private val extraFlags:Map<String,String>? = null
) {
    fun getButtonText() = button
    fun getImageUrl() = img
    fun getFlags() = extraFlags
    fun getLaunchModeName() = launchMode
    fun getTargetName() = target
    fun getTimeLimitValue() = timeLimit
}
