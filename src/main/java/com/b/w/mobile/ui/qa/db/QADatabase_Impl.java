/*
 * Backs a Room database for the quiz question DAO, at schema version 1 with one table, and
 * supplies the pieces Room asks for: the open helper, the invalidation tracker, the migration and
 * converter metadata, and the DAO. Every SQL statement, table, column and hash string is obtained
 * at run time through StringDecoder.decode, so the schema is not readable here. Table setup,
 * validation and the open/create lifecycle run through the RoomOpenHelper delegate built in
 * createOpenHelper. The DAO instance is created lazily and then shared across threads.
 */
package com.b.w.mobile.ui.qa.db;

import app.quiz.QuestionAnswerDao;
import app.quiz.RecallDaoImpl;

import app.util3.StringDecoder;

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

public final class QADatabase_Impl extends QADatabase {
    /**
     * Volatile so that the double-checked lazy creation in getQuestionDao publishes a fully built
     * DAO to other threads.
     */
    public volatile QuestionAnswerDao questionDao;

    @Override
    public void clearAllTables() {
        // Room forbids wiping tables on the main thread, so this fails fast there before any
        // database work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The decoded delete statement runs inside a Room transaction and is kept only if
            // setTransactionSuccessful is reached; an exception rolls it back.
            super.beginTransaction();
            db.execSQL(StringDecoder.decode("",
                    ""));
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, then runs a decoded query whose
            // cursor is closed at once.
            super.endTransaction();
            db.query(StringDecoder.decode("",
                    "")).close();
            // The further decoded statement runs only when no outer transaction is still open on
            // this connection.
            if (!db.inTransaction()) {
                db.execSQL(StringDecoder.decode("",
                        ""));
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker watches only the single table named by the decoded
        // final argument, with no shadow tables and no views.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("",
                ""));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version that RoomOpenHelper compares against
        // the stored version to choose between create, migrate or open.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Three decoded statements run in order when the database file is first created.
                _db.execSQL(StringDecoder.decode("",
                        ""));
                _db.execSQL(StringDecoder.decode("",
                        ""));
                _db.execSQL(StringDecoder.decode("",
                        ""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the decoded drop, each registered callback is told of the destructive
                // migration so it can react to the lost data.
                _db.execSQL(StringDecoder.decode("",
                        ""));
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int _size = QADatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((androidx.room.RoomDatabase.Callback)QADatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int _size = QADatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((androidx.room.RoomDatabase.Callback)QADatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker is set up and callbacks run, since
                // both may depend on mDatabase being set.
                QADatabase_Impl.this.mDatabase = _db;
                QADatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int _size = QADatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((androidx.room.RoomDatabase.Callback)QADatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS sync triggers are dropped before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @NonNull
            @Override
            public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns: all four are NOT NULL, and only the first has primary key
                // position 1 while the rest have 0.
                HashMap<String, TableInfo.Column> _columnsAssets = new HashMap<>(4);
                _columnsAssets.put(StringDecoder.decode("",
                        ""), new TableInfo.Column(StringDecoder.decode("",
                        ""),
                        StringDecoder.decode("", ""), true, 1, (String)null, 1));
                _columnsAssets.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("",
                        ""),
                        StringDecoder.decode("", ""), true, 0, (String)null, 1));
                _columnsAssets.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("",
                        ""),
                        StringDecoder.decode("", ""), true, 0, (String)null, 1));
                _columnsAssets.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("",
                        ""),
                        StringDecoder.decode("", ""), true, 0, (String)null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAssets = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAssets = new HashSet<>(0);
                TableInfo _infoAssets = new TableInfo(StringDecoder.decode("",
                        ""), _columnsAssets, _foreignKeysAssets, _indicesAssets);
                TableInfo _existingAssets = TableInfo.read(_db, StringDecoder.decode("",
                        ""));
                // If the live table differs in any column, foreign key or index, validation fails
                // with a message that joins the expected and the found TableInfo.
                if (!_infoAssets.equals(_existingAssets)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoAssets + StringDecoder.decode("",
                            "") + _existingAssets);
                } else {
                    return new androidx.room.RoomOpenHelper.ValidationResult(true, (String)null);
                }
            }
        }, StringDecoder.decode("",
                ""), StringDecoder.decode("",
                ""));
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The actual SQLite helper comes from the configured factory, with the Room callback
        // attached and the configured database name.
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so any upgrade path must come from manual migrations in
        // the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO is registered with an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(QuestionAnswerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public QuestionAnswerDao getQuestionDao() {
        // Fast path without locking; only the first callers contend for the monitor, and the
        // second null check stops two threads from both creating a RecallDaoImpl.
        if (this.questionDao != null) {
            return this.questionDao;
        } else {
            synchronized(this) {
                if (this.questionDao == null) {
                    this.questionDao = new RecallDaoImpl(this);
                }

                return this.questionDao;
            }
        }
    }
}
