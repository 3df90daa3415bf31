/*
 * Callback receiving the alias of a tapped function row.
 */
package ads.view

fun interface FunctionClickListener {
    fun onFunctionSelected(funcAlias: String)
}
