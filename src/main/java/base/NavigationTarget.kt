package base

/** Where the splash goes when it is done: the home screen, or back to the screen it was opened over. */
enum class NavigationTarget {
    Main,
    Back;

    fun label(): String = name
}
