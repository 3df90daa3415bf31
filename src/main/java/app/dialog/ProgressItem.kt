/*
 * Holds one row's title and the integer status that the adapter switches on.
 */
package app.dialog

data class ProgressItem (
      var status: Int = 1,
       val title: String? = null
)
