package app.grid

/** Gives GridItemDecoration the drawable it draws after the item at [position]. */
interface BitmapResourceGetter {
    fun getResourceId(position: Int): Int
}
