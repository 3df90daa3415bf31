/*
 * Room database holding only the WithdrawItem table at schema version 1, reached through
 * RecordDao.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.room.Database
import androidx.room.RoomDatabase
import app.wallet.RecordDao
import app.wallet.WithdrawItem

@Database(entities = [WithdrawItem::class], version = 1, exportSchema = false)
abstract class WithdrawItemDatabase : RoomDatabase() {

    abstract fun withdrawDao(): RecordDao
}
