/*
 * Reports withdraw item selection; clearing the selection is optional and does nothing by default.
 */
package app.wallet

interface WithdrawItemCallback {
    fun onItemSelected(withdrawItemData: WithdrawItem)

    fun onNothingSelected() {}
}
