/*
 * Single callback that ConfirmCancelDialog invokes from one of its button clicks.
 */
package app.account2

interface CancelListener {
    fun onCancel()
}
