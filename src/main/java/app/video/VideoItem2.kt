/*
 * Holds one video's paths, name and time, plus a mutable state flag.
 */
package app.video

data class VideoItem2(
    val path: String,
    val  videoPath: String,
    val  videoName: String,
    val  videoTime: String,
    var videoState: Boolean = false
)
