package app.feed

/**
 * 图片项数据类
 * 
 * 用于封装单个图片数据的结构
 */
data class ImageItem(
    /**
     * 图片URL
     */
    val img_url: String?,
)
