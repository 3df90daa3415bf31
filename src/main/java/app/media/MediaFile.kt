package app.media

// One media file, as the media comparators sort them
data class MediaFile(
    val duration: Long,
    val size: Long,
    val dateModified: Long
)
