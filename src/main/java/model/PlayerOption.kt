package model

import androidx.annotation.DrawableRes

// One option of the player guide: an id, its icon and its text
data class PlayerOption(
    val id: Int,
    @DrawableRes val iconRes: Int,
    val text: String
)
