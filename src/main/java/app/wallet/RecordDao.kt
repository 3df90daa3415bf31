/*
 * Room access to table withdraw_item_2: suspending single-row insert, delete and update, a
 * blocking lookup of the rows whose flag equals the argument, and a Flow of every row that Room
 * re-emits whenever the table changes.
 */
package app.wallet

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface RecordDao {
    @Insert
    suspend fun insert(item: WithdrawItem)

    @Delete
    suspend fun delete(item: WithdrawItem)

    @Update
    suspend fun update(item: WithdrawItem)

    /**
     * Not suspending, so it runs on the caller's thread, and a Room database built without
     * allowMainThreadQueries rejects it on the main thread. A null flag binds as NULL, and flag =
     * NULL matches no row, so the result is an empty list.
     */
    @Query("SELECT * FROM withdraw_item_2 WHERE flag = :flag")
    fun findByFlag(flag: String?): List<WithdrawItem>

    @Query("SELECT * FROM withdraw_item_2")
    fun observeAll(): Flow<List<WithdrawItem>>
}
