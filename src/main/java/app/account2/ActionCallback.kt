/*
 * Declares confirm, retry, error and dismiss callbacks, with empty default show and hide helpers.
 */
package app.account2

interface ActionCallback {
    fun onConfirm()

    fun onRetry()

    fun onError()

    fun onDismiss2()

    object Defaults {

        fun onShowDefault(callback: ActionCallback) {
        }

        fun onHideDefault(callback: ActionCallback) {
        }
    }
}
