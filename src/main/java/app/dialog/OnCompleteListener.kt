/*
 * Single no-argument callback for signalling that some work has finished.
 */
package app.dialog

interface OnCompleteListener {
    fun onComplete()
}
