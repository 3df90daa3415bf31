/*
 * Room queries over DayEntry rows; the Flow queries emit again whenever the table changes.
 */
package app.dayentry

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DayEntryDao {

    @Query("SELECT * FROM DayEntry WHERE dayMode = :dayMode")
    fun observeEntries(dayMode: Int): Flow<List<DayEntry>>

    @Update
    suspend fun update(item: DayEntry)

    /**
     * SUM is null when no claimed row matches, hence Int?.
     */
    @Query("SELECT SUM(reward) FROM DayEntry WHERE dayMode = :dayMode AND claimed = 1")
    fun observeCount(dayMode: Int): Flow<Int?>

    /**
     * Sets enabled on each row whose day lies in fromDay..toDay inclusive, in every dayMode; no
     * row is removed.
     */
    @Query("UPDATE DayEntry SET enabled = 1 WHERE day BETWEEN :fromDay AND :toDay")
    suspend fun deleteBetween(fromDay: Int, toDay: Int)
}
