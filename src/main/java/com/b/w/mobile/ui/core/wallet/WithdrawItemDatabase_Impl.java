/*
 * Keeps rows of withdraw_item_2, a single autoincrementing table, in a Room database at schema
 * version 1. withdrawDao lazily creates one RecordDaoImpl per database and returns it to every
 * caller, and clearAllTables wipes the table. createOpenHelper hands the platform helper a
 * delegate that builds, drops, validates and opens the schema, registering the invalidation
 * tracker on open.
 */
package com.b.w.mobile.ui.core.wallet;

import app.wallet.RecordDao;
import app.wallet.RecordDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WithdrawItemDatabase_Impl extends WithdrawItemDatabase {
    /**
     * Written only inside the synchronized block; volatile lets the first null check run without
     * the lock.
     */
    public volatile RecordDao recordDao;

    @Override
    public RecordDao withdrawDao() {
        // Fast path once the DAO exists; the second check under the lock keeps two racing callers
        // from creating two RecordDaoImpl instances.
        if (this.recordDao != null) {
            return this.recordDao;
        }
        synchronized (this) {
            if (this.recordDao == null) {
                this.recordDao = new RecordDaoImpl(this);
            }
            return this.recordDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread because the delete, checkpoint and VACUUM are blocking disk
        // work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deleting inside a Room transaction lets endTransaction notify observers of
            // withdraw_item_2.
            writableDatabase.execSQL("DELETE FROM `withdraw_item_2`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Always reached, even after a failed delete. The FULL checkpoint copies the WAL into
            // the main file, and VACUUM, which SQLite rejects inside a transaction, runs only when
            // no transaction is still open.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks writes to withdraw_item_2 alone; the empty maps mean there are no FTS shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "withdraw_item_2");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Opens the configured file through the configured factory with a version 1 delegate. Both
        // trailing strings are the same hash, which must match row 42 of room_master_table on
        // every open after the first.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // With AUTOINCREMENT, SQLite never reuses an id it assigned, even after
                // clearAllTables; for example, if the highest id was 7, the next assigned id is 8.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `withdraw_item_2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cash` INTEGER NOT NULL, `cash_visible` INTEGER NOT NULL, `flag` TEXT, `weight` INTEGER NOT NULL, `need_view_count` INTEGER NOT NULL, `novice` INTEGER NOT NULL, `huge` INTEGER NOT NULL, `mirage` INTEGER NOT NULL, `fake_novice` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is compared on open with the one passed to RoomOpenHelper; a mismatch
                // stops Room from opening the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ff9c9d5568d4d9a12978a24fc5f2a93')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, every registered callback gets
                // onDestructiveMigration with the same connection.
                _db.execSQL("DROP TABLE IF EXISTS `withdraw_item_2`");
                if (WithdrawItemDatabase_Impl.this.mCallbacks != null) {
                    int size = WithdrawItemDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WithdrawItemDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (WithdrawItemDatabase_Impl.this.mCallbacks != null) {
                    int size = WithdrawItemDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WithdrawItemDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the connection for the base class and starts invalidation tracking before
                // user onOpen callbacks see it.
                WithdrawItemDatabase_Impl.this.mDatabase = _db;
                WithdrawItemDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (WithdrawItemDatabase_Impl.this.mCallbacks != null) {
                    int size = WithdrawItemDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WithdrawItemDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears any FTS sync triggers Room may have left, before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected shape: ten columns, id at primary-key position 1, flag the only
                // nullable one, and none with defaults.
                HashMap<String, TableInfo.Column> _columnsWithdrawItem2 = new HashMap<>(10);
                _columnsWithdrawItem2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("cash", new TableInfo.Column("cash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("cash_visible", new TableInfo.Column("cash_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("need_view_count", new TableInfo.Column("need_view_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("novice", new TableInfo.Column("novice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("huge", new TableInfo.Column("huge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("mirage", new TableInfo.Column("mirage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWithdrawItem2.put("fake_novice", new TableInfo.Column("fake_novice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysWithdrawItem2 = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesWithdrawItem2 = new HashSet<>(0);
                TableInfo _infoWithdrawItem2 = new TableInfo("withdraw_item_2", _columnsWithdrawItem2, _foreignKeysWithdrawItem2, _indicesWithdrawItem2);
                // TableInfo.read inspects the live table, and equals compares columns, foreign
                // keys and indices, so a changed type or nullability fails validation.
                TableInfo _existingWithdrawItem2 = TableInfo.read(_db, "withdraw_item_2");
                if (_infoWithdrawItem2.equals(_existingWithdrawItem2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the table and the entity class and shows both shapes; Room
                // refuses to open the database on this result.
                return new RoomOpenHelper.ValidationResult(false, "withdraw_item_2(app.wallet.WithdrawItem).\n Expected:\n" + _infoWithdrawItem2 + "\n Found:\n" + _existingWithdrawItem2);
            }
        }, "4ff9c9d5568d4d9a12978a24fc5f2a93", "4ff9c9d5568d4d9a12978a24fc5f2a93")).build());
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Reports the converters RecordDaoImpl declares, so Room can verify that each was
        // registered on the builder.
        _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
