package app.dayentry

import androidx.room.Entity
import androidx.room.PrimaryKey

// One new-user task of one day: a login task (type 1) or a watch-ads task (type 2), done `completed` of `total` times,
// worth `reward` once claimed. `dayMode` is the award plan (3, 7 or 14 days) the row belongs to.
@Entity
data class DayEntry(
    @PrimaryKey @JvmField var id: Int,
    @JvmField var dayMode: Int,
    @JvmField var day: Int,
    @JvmField var enabled: Boolean,
    @JvmField var type: Int,
    @JvmField var title: String?,
    @JvmField var reward: Int,
    @JvmField var total: Int,
    @JvmField var claimed: Boolean,
    @JvmField var completed: Int
)
