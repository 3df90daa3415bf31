/*
 * Single-method callback that receives a Boolean isFirst value from whoever notifies it.
 */
package app.callback

interface FirstChangeListener {
    fun onFirstChanged(isFirst : Boolean)
}
