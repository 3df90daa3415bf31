package app.feed

/**
 * 图片列表数据类
 * 
 * 用于封装一组图片数据项
 */
data class ImageList(
    /**
     * 图片列表
     * 
     * 包含一组图片数据项
     */
    val dataList: List<ImageItem?>?,
)
