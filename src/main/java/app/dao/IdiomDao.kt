/*
 * Fetches idiom_bank rows by primary key, so the list is empty or holds one entity.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface IdiomDao {
    @Query("SELECT * FROM idiom_bank WHERE id=:id")
    fun findById(id: Int): List<IdiomEntity>
}
