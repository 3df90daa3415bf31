/*
 * Declares a Room database with a single GroupMessageEntity table, exposing MessageDao, whose
 * implementation Room generates.
 */
package com.b.w.mobile.ui.gchat.simple.db

import app.chat.GroupMessageEntity
import dao.MessageDao
import androidx.annotation.NonNull as NonNull2
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Changing GroupMessageEntity's columns requires raising version, otherwise Room rejects the
 * existing on-device database.
 */
@Database(
    entities = [GroupMessageEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MessageDatabase : RoomDatabase(){

    @NonNull2
    abstract fun getMessageDao(): MessageDao
}
