/*
 * Stores day entries in one SQLite table, DayEntry, through Room at schema version 1.
 * createOpenHelper gives the platform helper a RoomOpenHelper whose delegate creates, drops,
 * validates and opens the schema. onOpen records the connection and starts the invalidation
 * tracker, which watches only DayEntry. taskDao lazily builds one DayEntryDaoImpl that all callers
 * share, and clearAllTables empties the table off the main thread.
 */
package com.b.w.mob.ui.noviceaward.db;

import app.dayentry.DayEntryDao;
import app.dayentry.DayEntryDaoImpl;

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

public final class NoviceAwardDayTaskDatabase_Impl extends NoviceAwardDayTaskDatabase {
    /**
     * Assigned only under the lock in taskDao; volatile lets the unlocked first check see a fully
     * built instance.
     */
    public volatile DayEntryDao taskDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two trailing strings are the identity hash written in createAllTables and a legacy
        // hash. On later opens Room accepts the stored hash if it equals either one, and refuses
        // the file otherwise.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Ten columns, each NOT NULL except title; id is the primary key, declared without
                // AUTOINCREMENT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DayEntry` (`id` INTEGER NOT NULL, `dayMode` INTEGER NOT NULL, `day` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `reward` INTEGER NOT NULL, `total` INTEGER NOT NULL, `claimed` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table holds the schema hash that later opens compare, so
                // it must follow any change to the DayEntry schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1a0e4d9b7f3a2e6d8c0b1f4e7a9d32')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `DayEntry`");
                // Each registered callback hears of the destructive migration only after DayEntry
                // has been dropped.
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
                // Records the connection and starts change tracking before any user callback's
                // onOpen runs.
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
                // Drops any FTS sync triggers Room created, before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected shape of DayEntry: for each column the name, type, notNull flag,
                // primary-key position (1 for id, 0 for the rest) and no default.
                final HashMap<String, TableInfo.Column> _columnsDayEntry = new HashMap<String, TableInfo.Column>(10);
                _columnsDayEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("dayMode", new TableInfo.Column("dayMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("reward", new TableInfo.Column("reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("claimed", new TableInfo.Column("claimed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayEntry.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDayEntry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDayEntry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDayEntry = new TableInfo("DayEntry", _columnsDayEntry, _foreignKeysDayEntry, _indicesDayEntry);
                final TableInfo _existingDayEntry = TableInfo.read(_db, "DayEntry");
                if (!_infoDayEntry.equals(_existingDayEntry)) {
                    // On this result Room throws with the expected and found shapes rather than
                    // opening the database.
                    return new RoomOpenHelper.ValidationResult(false, "DayEntry(app.dayentry.DayEntry).\n Expected:\n" + _infoDayEntry + "\n Found:\n" + _existingDayEntry);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5c1a0e4d9b7f3a2e6d8c0b1f4e7a9d32", "a3f7c2d10e9b8f6e4d2c1b0a9f8e7d6c");
        // Uses the configured file name; a null name makes the factory open an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DayEntry");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deleting within Room's transaction lets endTransaction tell observers that DayEntry
            // changed.
            _db.execSQL("DELETE FROM `DayEntry`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete threw. The FULL checkpoint flushes the write-ahead log, and
            // VACUUM, which SQLite rejects inside a transaction, is skipped while an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DayEntryDao taskDao() {
        // Fast path without the lock; the recheck inside synchronized keeps two first callers from
        // each creating a DayEntryDaoImpl.
        if (taskDao != null) {
            return taskDao;
        } else {
            synchronized(this) {
                if(taskDao == null) {
                    taskDao = new DayEntryDaoImpl(this);
                }
                return taskDao;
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
        // Lists the converter classes the DAO needs, so Room can verify that each was added to the
        // builder.
        _typeConvertersMap.put(DayEntryDao.class, DayEntryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
