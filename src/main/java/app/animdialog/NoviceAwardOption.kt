/*
 * Pairs the icon and text resource ids for one award choice.
 */
package app.animdialog

data class NoviceAwardOption(val iconRes: Int, val textRes: Int)
