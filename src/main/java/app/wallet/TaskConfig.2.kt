/*
 * Value type written by pageInfoToJson and rebuilt by parsePageInfo.
 */
package app.wallet

data class TaskConfig(val flag: String, val viewCount: Int, val needViewCount: Int, val loginDay: Int, val needLoginDays: Int, val canWithDraw: Boolean)
