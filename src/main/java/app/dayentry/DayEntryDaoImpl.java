/*
 * Reads and writes day entry rows through Room: two queries are exposed as Kotlin Flows that
 * re-run when a watched table changes, and two writes run as suspending calls inside a
 * transaction. All four go through the one RoomDatabase given to the constructor, which also
 * builds the update adapter and the shared two-argument statement used by deleteBetween. Query
 * text, table names and column names come from StringDecoder.decode at the point of use. Rows
 * become DayEntry objects by column index, with integers standing in for booleans.
 */
package app.dayentry;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("deprecation")
public final class DayEntryDaoImpl implements DayEntryDao {
  /**
   * Database handle used by every query and write here; both statement objects below are bound to
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused by each update call, binding one DayEntry per execution.
   */
  public final EntityDeletionOrUpdateAdapter<DayEntry> __updateAdapterOfDayEntry;

  public final SharedSQLiteStatement __updateStatement;

  public DayEntryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfDayEntry = new EntityDeletionOrUpdateAdapter<DayEntry>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("",
            "");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DayEntry entity) {
        // Fields fill placeholders 1 to 10 in order, and the id fills both the first and the
        // eleventh placeholder.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.dayMode);
        statement.bindLong(3, entity.day);
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        final int _tmp = entity.enabled ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.type);
        // A null title becomes SQL NULL instead of being passed to bindString.
        if (entity.title == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.title);
        }
        statement.bindLong(7, entity.reward);
        statement.bindLong(8, entity.total);
        final int _tmp_1 = entity.claimed ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.completed);
        statement.bindLong(11, entity.id);
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decode("",
            "");
        return StringDecoder.decode("",
            "");
      }
    };
  }

  @Override
  public Flow<List<DayEntry>> observeEntries(final int dayMode) {
    StringDecoder.decode("",
        "");
    final String _sql = StringDecoder.decode("",
        "");
    // Pooled query with room for one argument; it is released in finalize below, not after one
    // run, because the Flow may execute it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayMode);
    // createFlow runs the callable when collected and again whenever Room reports a change to the
    // named table, emitting a fresh list each time; false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("",
        "")}, new Callable<List<DayEntry>>() {
      @Override
      public List<DayEntry> call() throws Exception {
        // The finally block closes the cursor even if a column lookup or row read throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // the result lacks a name, so query and mapping must stay in step.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfKeyDayMode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfKeyFirstDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfEndMinute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          // Presized to the row count; an empty result returns an empty list, never null.
          final List<DayEntry> _result = new ArrayList<DayEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DayEntry _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpKeyDayMode;
            _tmpKeyDayMode = _cursor.getInt(_cursorIndexOfKeyDayMode);
            final int _tmpKeyFirstDay;
            _tmpKeyFirstDay = _cursor.getInt(_cursorIndexOfKeyFirstDay);
            final boolean _tmpPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            // Any nonzero value reads as true: a stored 1 or 2 gives true, 0 gives false.
            _tmpPinned = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpNote;
            // A NULL note stays null rather than being read as a string.
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpStartMinute;
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute);
            final int _tmpEndMinute;
            _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute);
            final boolean _tmpCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp_1 != 0;
            final int _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
            // Constructor arguments follow the column order read above; reordering either side
            // silently swaps fields of the same type.
            _item = new DayEntry(_tmpId,_tmpKeyDayMode,_tmpKeyFirstDay,_tmpPinned,_tmpSortOrder,_tmpNote,_tmpStartMinute,_tmpEndMinute,_tmpCompleted,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object update(final DayEntry item, final Continuation<? super Unit> $completion) {
    // true runs the callable on Room's transaction executor; the suspended caller resumes with
    // Unit once it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        __db.beginTransaction();
        try {
          // Binds item through the adapter and executes the statement; the affected-row count is
          // discarded.
          __updateAdapterOfDayEntry.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> observeCount(final int dayMode) {
    StringDecoder.decode("",
        "");
    final String _sql = StringDecoder.decode("",
        "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayMode);
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("",
        "")}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty result and a NULL first column both give null, so collectors must accept a
          // null Integer; otherwise a stored 3 yields 3.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteBetween(final int fromDay, final int toDay,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; it is returned in the finally block
        // only after endTransaction, so it is not reused mid-write.
        final SupportSQLiteStatement _stmt = __updateStatement.acquire();
        int _argIndex = 1;
        // fromDay fills placeholder 1 and toDay placeholder 2; swapping the arguments swaps the
        // bounds.
        _stmt.bindLong(_argIndex, fromDay);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, toDay);
        __db.beginTransaction();
        try {
          // Runs the write inside the transaction; the number of rows affected is not returned.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __updateStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empty list, so Room supplies no type converters to this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
