/*
 * Callback that reports a failed withdrawal with an error code and message.
 */
package app.wallet

interface OnWithdrawErrorListener {
    fun onWithdrawError(withdrawErrorCode: WithdrawErrorCode, msg: String)
}
