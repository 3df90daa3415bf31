/*
 * Pairs a non-null interval with a nullable list whose ShortcutItem entries may themselves be
 * null.
 */
package app.config

data class ShortcutGroup(

        val interval: Int,

        val shortcutList: List<ShortcutItem?>?
)
