/*
 * Contract for a launch progress indicator: start, reset, query and release.
 */
package app.launch

interface LaunchProgress {
    fun reset()
    fun start(needProgress: Boolean)
    fun getProgress(): Int
    fun onDestroy()
}
