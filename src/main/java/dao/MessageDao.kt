/*
 * Room queries on group_message rows matched by _id: delete them, or load them as
 * GroupMessageEntity lists.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import app.chat.GroupMessageEntity

@Dao
interface MessageDao {
    @Query("DELETE FROM group_message WHERE _id = :id")
    fun deleteById(id: Int)

    @Query("SELECT * FROM group_message WHERE _id = :id")
    fun findRecordsById(id: Int): List<GroupMessageEntity>

    /**
     * Same query as findRecordsById.
     */
    @Query("SELECT * FROM group_message WHERE _id = :id")
    fun findRecordsByIdCopy(id: Int): List<GroupMessageEntity>
}
