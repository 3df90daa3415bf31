/*
 * Immutable value holding one entry's nullable text, image, mp3Url and level fields.
 */
package app.musiclist

data class MusicItem(
        val title: String?,
        val time : String?,
        val img1: String?,
        val img2: String?,
        val mp3Url: String?,
        val level: String?
)
