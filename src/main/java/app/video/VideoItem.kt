package app.video

import android.graphics.Bitmap

/**
 * 视频项
 *
 * @property icon 图标
 * @property name 文件名
 * @property time 时间
 * @property path 路径
 * @constructor 构造视频项
 */
data class VideoItem(
    val icon: Bitmap?,
    val name: String,
    val time: String,
    val path: String
)
