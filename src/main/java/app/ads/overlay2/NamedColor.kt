/*
 * Immutable pairing of a display name with a color int.
 */
package app.ads.overlay2

data class NamedColor (@JvmField val name: String, @JvmField val backgroundColor: Int) {

    fun getColor() = backgroundColor

    fun getTitle() = name
}
