/*
 * Holds one shortcut entry: button text, image, time limit, target, launch mode and optional extra
 * flags (null by default), each with a plain getter.
 */
package app.config

data class ShortcutItem(
    val button: String,
    val image: String,
    val timeLimit: Int,
    val target: String,
    val launchMode: String,
    val extraFlags:Map<String,String>? = null
) {
    fun getButtonText() = button
    fun getImageUrl() = image
    fun getFlags() = extraFlags
    fun getLaunchModeName() = launchMode
    fun getTargetName() = target
    fun getTimeLimitValue() = timeLimit
}
