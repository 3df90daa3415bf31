/*
 * Suspends while feeding WalletManager's balance flow into a new RefreshCollector.
 */
package app.wallet

private suspend fun collectSharedFlowJob() {
    WalletManager.instance.balanceFlow.collect(WalletManager.RefreshCollector())
}
