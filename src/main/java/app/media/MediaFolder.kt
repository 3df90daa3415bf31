package app.media

// A folder of media files, as the media comparators sort them
data class MediaFolder(
    val mediaList: List<MediaFile>,
    val mediaSize: Long,
    val dateModified: Long
)
