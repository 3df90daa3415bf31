/*
 * Wrapper around a nullable list of nullable items, serialised by listToJson.
 */
package app.musiclist

data class MusicItemList(
    val ylist : List<MusicItem?>?
)
