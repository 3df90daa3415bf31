package app.video

/** The mark a home tab may carry beside its icon. */
enum class AnimatorUtils {
    NORMAL,
    HOT,
    NEW
}
