/*
 * Callback that receives the index that was selected.
 */
package app.flop

interface IndexListener {
    fun onIndexSelected(index: Int)
}
