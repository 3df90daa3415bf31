/*
 * Room database implementation that hands out one lazily built DAO and wires schema creation,
 * validation and lifecycle callbacks into the SQLite open helper. createOpenHelper passes an
 * anonymous RoomOpenHelper.Delegate of version 1 that creates and drops tables, checks a single
 * table's columns on open, and forwards create, open and destructive-migration events to each
 * registered RoomDatabase.Callback in mCallbacks. onOpen stores the opened database in mDatabase
 * and starts the invalidation tracker before those callbacks run. clearAllTables works on the same
 * open helper and must run off the main thread.
 */
package com.b.w.mobile.ui.gchat.simple.db;

import dao.MessageDao;

import dao.RecordDaoImpl;

import app.util3.StringDecoder;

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

public final class MessageDatabase_Impl extends MessageDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block in getMessageDao is fully
     * visible to threads that read it without locking.
     */
    public volatile MessageDao messageDao;

    @Override
    public MessageDao getMessageDao() {
        MessageDao dao;
        // Fast path without locking once the DAO exists; only the first callers contend for the
        // monitor.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads racing past the first check still build
            // exactly one RecordDaoImpl.
            if (this.messageDao == null) {
                this.messageDao = new RecordDaoImpl(this);
            }
            dao = this.messageDao;
        }
        return dao;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the statements below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL(StringDecoder.decode("",
                    ""));
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is closed even when the statement throws; the
            // follow-up statements then run outside it.
            super.endTransaction();
            // The query's cursor is closed at once; only the side effect of running it is needed.
            writableDatabase.query(StringDecoder.decode("",
                    "")).close();
            // endTransaction can leave an enclosing transaction open, so the last statement runs
            // only when none remains.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker watches only the one named table, with no shadow
        // tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), StringDecoder.decode("", ""));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version is 1, and the two decoded strings after it are the identity
        // hashes Room compares with those stored in the file to detect a schema mismatch.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode("",
                        ""));
                _db.execSQL(StringDecoder.decode("",
                        ""));
                _db.execSQL(StringDecoder.decode("",
                        ""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the drop, callbacks are told about the destructive migration, so their
                // hooks run on a database with no tables.
                _db.execSQL(StringDecoder.decode("",
                        ""));
                if (MessageDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessageDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (MessageDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessageDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised, since the tracker and later
                // callbacks use this open database.
                MessageDatabase_Impl.this.mDatabase = _db;
                MessageDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MessageDatabase_Impl.this.mCallbacks != null) {
                    int size = MessageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MessageDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room drops its FTS sync triggers before any migration; onPostMigrate has nothing
                // to restore.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Seven columns are expected: the first is primary key position 1, the other six
                // are not part of the key, and all of them are nullable and declared by the
                // entity.
                HashMap<String, TableInfo.Column> _columnsSessionInfo = new HashMap<>(7);
                _columnsSessionInfo.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 1, null, 1));
                _columnsSessionInfo.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                _columnsSessionInfo.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                _columnsSessionInfo.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                _columnsSessionInfo.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                _columnsSessionInfo.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                _columnsSessionInfo.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSessionInfo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSessionInfo = new HashSet<>(0);
                TableInfo _infoSessionInfo = new TableInfo(StringDecoder.decode("", ""), _columnsSessionInfo, _foreignKeysSessionInfo, _indicesSessionInfo);
                TableInfo _existingSessionInfo = TableInfo.read(_db, StringDecoder.decode("", ""));
                // TableInfo.equals compares columns, foreign keys and indices, so any extra,
                // missing or retyped column on disk fails validation.
                if (_infoSessionInfo.equals(_existingSessionInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message joins the expected table description and the one found on
                // disk, so both appear in the migration error.
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
                        "") + _infoSessionInfo + StringDecoder.decode("", "") + _existingSessionInfo);
            }
        }, StringDecoder.decode("",
                ""), StringDecoder.decode("",
                ""))).build());
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are defined, so any upgrade past version 1 needs a manual Migration
        // or destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // MessageDao is registered with an empty list, meaning it needs no type converters at
        // build time.
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
