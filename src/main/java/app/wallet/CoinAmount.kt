/*
 * Holds one whole-number coin count as an immutable value.
 */
package app.wallet

data class CoinAmount(
    val coinNum: Int
)
