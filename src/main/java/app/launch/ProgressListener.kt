/*
 * Receives progress values; ProgressDriver always passes 0 for repeatTimes.
 */
package app.launch

fun interface ProgressListener {
    fun onProgress(progress: Int, repeatTimes: Int)
}
