/*
 * Pairs a non-null interval with a nullable list of StyleEntry items that may themselves be null.
 */
package app.config

data class StyleGroup(

        val interval: Int,

        val styles: List<StyleEntry?>?
)
