/*
 * Bundles a nullable coin count, nullable wallet state list and update time.
 */
package app.wallet

data class CoinSnapshot(val coin: Int?, val items: List<WalletState?>?, val updateTime: String)
