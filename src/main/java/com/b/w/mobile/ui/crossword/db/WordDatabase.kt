/*
 * Room database holding only WordEntity rows, accessed via WordDao; schema version 1, not
 * exported.
 */
package com.b.w.mobile.ui.crossword.db

import app.dao.WordEntity
import app.dao.WordDao
import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [WordEntity::class], version = 1, exportSchema = false)
abstract class WordDatabase : RoomDatabase() {

    abstract fun wordDao(): WordDao

}
