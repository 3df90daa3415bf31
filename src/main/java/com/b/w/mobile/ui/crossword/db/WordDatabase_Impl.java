/*
 * Room database implementation for the word_bank table at schema version 1. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops, validates and opens the schema, and passes
 * it to the configured SQLite helper factory. The invalidation tracker watches word_bank so
 * observers are notified of writes. wordDao() lazily builds one NameDao that all callers share,
 * and clearAllTables empties the table, then checkpoints and vacuums the file.
 */
package com.b.w.mobile.ui.crossword.db;

import app.dao.NameDao;
import app.dao.WordDao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class WordDatabase_Impl extends WordDatabase {
    /**
     * Volatile so the unlocked read in wordDao() sees an instance that another thread fully
     * published under the lock.
     */
    public volatile WordDao wordDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the identity hash passed here with the hash stored in the
        // database to decide whether the on-disk schema at version 1 matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `word_bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash; INSERT OR REPLACE keeps a single row
                // however often creation runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8efad07be415f958cfb9c1937aad194')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `word_bank`");
                // Guarded because mCallbacks can be null; each registered callback is told of the
                // destructive migration after the table is dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the tracker initialised before callbacks run, so a
                // callback that queries or observes finds both ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsWordBank = new HashMap<String, TableInfo.Column>(2);
                // Expected shape: id is INTEGER, not null and at position 1 of the primary key;
                // word is TEXT, not null and outside the key (0); neither has a default.
                _columnsWordBank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWordBank.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWordBank = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWordBank = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWordBank = new TableInfo("word_bank", _columnsWordBank, _foreignKeysWordBank, _indicesWordBank);
                // Reads the live table's columns, keys and indices; any difference, such as word
                // becoming nullable, fails validation with both shapes in the message.
                final TableInfo _existingWordBank = TableInfo.read(_db, "word_bank");
                if (!_infoWordBank.equals(_existingWordBank)) {
                    return new RoomOpenHelper.ValidationResult(false, "word_bank(app.dao.WordEntity).\n Expected:\n" + _infoWordBank + "\n Found:\n" + _existingWordBank);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a8efad07be415f958cfb9c1937aad194", "a8efad07be415f958cfb9c1937aad194");
        // The helper opens the configured file lazily, so table creation and validation run on
        // first database access, not here.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only word_bank is observed; there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word_bank");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, since deletion and VACUUM do disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `word_bank`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete threw; a FULL checkpoint moves the write-ahead log into the
            // main file so VACUUM can reclaim freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public WordDao wordDao() {
        // Double-checked locking: the fast path skips the lock once set, and the second check
        // under the lock stops two threads each creating a NameDao.
        if (wordDao != null) {
            return wordDao;
        } else {
            synchronized(this) {
                if(wordDao == null) {
                    wordDao = new NameDao(this);
                }
                return wordDao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> specs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return specs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers, under WordDao, the type converters that NameDao reports, so Room can check
        // that the builder supplied them.
        _typeConvertersMap.put(WordDao.class, NameDao.getRequiredConverters());
        return _typeConvertersMap;
    }
}
