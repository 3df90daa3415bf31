/*
 * Row data for one function; adorn resource 0 hides the adornment.
 */
package ads.view

data class FunctionItem(val funcAlias: String, val funcIconRes: Int, val funcAdornRes: Int, val funcTitle: String, val funcDesc: String, val bgColor: Int)
