/*
 * Value holder for one function name string, compared by content.
 */
package app.config

data class FunctionName(val functionName: String)
