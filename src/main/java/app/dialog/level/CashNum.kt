/*
 * Immutable prize cell holding a cash amount and whether the cell can be selected.
 */
package app.dialog.level

data class CashNum(val cashNum: Int, val enable: Boolean)
