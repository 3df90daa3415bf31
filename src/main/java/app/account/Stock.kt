/*
 * Plain holder of a count and a money amount, serialised by stockToJson.
 */
package app.account

data class Stock(
    var count: Int = 8,
    var money: Int = 128
)
