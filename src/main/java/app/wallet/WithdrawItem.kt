/*
 * Room entity kept in table withdraw_item_2, holding one row per item with cash amounts, a flag
 * string, a weight, a view count and four boolean markers. The special extension property only
 * reads fakeNovice. Each field has @JvmField so Java callers read plain fields rather than
 * getters.
 */
package app.wallet

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert.
 */
@Entity(tableName = "withdraw_item_2")
data class WithdrawItem(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Int,
    @ColumnInfo(name = "cash")
    @JvmField
    val cash: Int,
    @ColumnInfo(name = "cash_visible")
    @JvmField
    val cashVisible: Int,
    @ColumnInfo(name = "flag")
    @JvmField
    val flag: String?,
    @ColumnInfo(name = "weight")
    @JvmField
    val weight: Int,
    @ColumnInfo(name = "need_view_count")
    @JvmField
    val needViewCount: Int,
    @ColumnInfo(name = "novice")
    @JvmField
    val novice: Boolean,
    @ColumnInfo(name = "huge")
    @JvmField
    val huge: Boolean,
    @ColumnInfo(name = "mirage")
    @JvmField
    val mirage: Boolean,
    @ColumnInfo(name = "fake_novice")
    @JvmField
    val fakeNovice: Boolean,
)

/** An item withdrawn through the ad count like a novice item (the fake novice item). */
val WithdrawItem.special: Boolean
    get() = fakeNovice
