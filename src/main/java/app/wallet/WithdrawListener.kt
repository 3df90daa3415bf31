package app.wallet

/** Told how a withdraw request for [WithdrawItem] ended. */
interface WithdrawListener {
    fun onResult(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem)
}
