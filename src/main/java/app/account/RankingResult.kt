/*
 * Mutable ranking payload pairing a nullable user list with a Stock total.
 */
package app.account

data class RankingResult(
    var users: ArrayList<UserInfo?>? = ArrayList(),
    var totalData: Stock? = Stock(8, 128)
)
