/*
 * Asks WalletManager for the payment policy, with a new InsertPagesCallback handling the result.
 */
package app.wallet

internal suspend fun runInsertPagesJob() {
    WalletManager.instance.fetchPaymentPolicy(InsertPagesCallback())
}
