/*
 * Returns the word column for a word_bank id, or an empty list when no row matches.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WordDao {
    @Query("SELECT word FROM word_bank WHERE id=:id")
    fun findWordById(id: Int): List<String?>
}
