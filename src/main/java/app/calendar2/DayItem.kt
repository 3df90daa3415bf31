package app.calendar2

/**
 * 日期列表中的一项
 */
data class DayItem(
    // 位置索引
    var slot: Int,
    // 显示的日期文本
    var day: String,
    // 0：显示日期 1：显示背景图 2：不可用
    var state: Int,
)
