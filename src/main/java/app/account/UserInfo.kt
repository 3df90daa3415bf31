/*
 * Mutable ranking entry: name, avatar, cash and time, defaulting to empty or zero.
 */
package app.account

data class UserInfo(
    var name: String = "",
    var avatar: String = "",
    var cash: Long = 0,
    var time: String = ""
)
