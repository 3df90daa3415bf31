package app.media

import androidx.media3.ui.AspectRatioFrameLayout

// How the player fits the video into its view
enum class ResizeMode(val value: Int) {
    BEST_FIT(AspectRatioFrameLayout.RESIZE_MODE_FIT)
}
