package app.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

// One slide: its picture and the layout that shows it
data class LayoutStyle(
    @DrawableRes val imageRes: Int,
    @LayoutRes val layoutRes: Int
)
