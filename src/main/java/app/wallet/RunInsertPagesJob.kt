package app.wallet

private suspend fun runInsertPagesJob() {
    WalletManager.instance.fetchPaymentPolicy(InsertPagesCallback())
}
