/*
 * Declares a single callback that is handed an integer function code.
 */
package app.account2

interface CodeListener {
    fun onFunctionCode(functionCode: Int)
}
