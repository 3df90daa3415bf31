/*
 * Room database whose only table is IdiomEntity, reached through IdiomDao, at schema version 1
 * with no exported schema.
 */
package com.b.w.mobile.ui.crossword.db

import app.dao.IdiomEntity
import app.dao.IdiomDao
import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [IdiomEntity::class], version = 1, exportSchema = false)
abstract class IdiomDatabase : RoomDatabase() {
    abstract fun idiomDao(): IdiomDao
}
