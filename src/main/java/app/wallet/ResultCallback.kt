/*
 * Defines a two-method callback signalling success or failure, neither passing any data.
 */
package app.wallet

interface ResultCallback {
    /// 成功回调
    fun onSuccess()

    // 失败回调
    fun onFailed()
}
