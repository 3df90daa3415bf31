package com.b.w.mob.ui.noviceaward.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dayentry.DayEntry
import app.dayentry.DayEntryDao

@Database(
    entities = [
        DayEntry::class
    ], exportSchema = false, version = 1
)
abstract class NoviceAwardDayTaskDatabase : RoomDatabase() {
    abstract fun taskDao(): DayEntryDao
}
