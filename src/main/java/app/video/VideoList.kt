/*
 * Wraps the video records that parseVideoList returns as one value.
 */
package app.video

data class VideoList (
    val items : List<VideoItem2>
)
