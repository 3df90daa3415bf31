package app.media

import java.io.Serializable

/**
 * Represents a media stream.
 *
 * @property index stream index
 * @property title stream title
 * @property codecName codec/format This stream uses.
 * @property language stream language
 * @property disposition a value between flags describing stream info.
 * @property bitRate stream bitrate
 * @property frameRate applies to mostly video streams
 * @property frameWidth applies to mostly video streams
 * @property frameHeight applies to mostly video streams
 *
 */
data class StreamInfo(
    val index: Int,
    val title: String?,
    val codecName: String,
    val language: String?,
    val disposition: Int,
    val bitRate: Long,
    val frameRate: Double,
    val frameWidth: Int,
    val frameHeight: Int
) : Serializable
