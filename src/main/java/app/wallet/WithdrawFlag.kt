/*
 * Wraps one string flag; equality and hashing come from flag alone.
 */
package app.wallet

data class WithdrawFlag(val flag: String)
