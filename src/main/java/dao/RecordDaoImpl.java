/*
 * Implements MessageDao on a Room database. One method deletes rows by an integer id, and two
 * methods read rows matching an integer id into GroupMessageEntity objects. Deletion reuses a
 * single compiled statement held in a SharedSQLiteStatement and runs it in its own transaction.
 * The reads acquire a pooled RoomSQLiteQuery, bind the id as its only argument, walk the cursor
 * and map seven columns per row. Every method checks for a suspending transaction first, and
 * releases its statement and cursor in finally so pooled objects return even when a step throws.
 */
package dao;

import app.chat.GroupMessageEntity;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordDaoImpl implements MessageDao {
  /**
   * Database that every query and transaction in this class runs against; it is set once by the
   * constructor.
   */
  public final RoomDatabase __db;

  /**
   * Compiled once from createQuery on first acquire and then reused by every deleteById call. Each
   * acquire must be paired with a release so the cached statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RecordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _query = StringDecoder.decode("", "");
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no type converters are registered for these queries.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final int id) {
    // Throws IllegalStateException if called while a suspending Room transaction is active,
    // because this blocking call cannot take part in it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Bind indexes start at 1, and the id is the statement's only argument.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back; otherwise endTransaction commits it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement becomes available to the next deleteById even
      // after a failed delete.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<GroupMessageEntity> findRecordsById(final int id) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    // Acquires a pooled query sized for one bind argument; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so their order in the result set does not matter.
      // getColumnIndexOrThrow throws IllegalArgumentException if any of the seven is absent,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfSendBy = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfMsgTo = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfDataRead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfDataSend = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      // Presized from the row count. Zero matching rows returns an empty list, never null.
      final List<GroupMessageEntity> _result = new ArrayList<GroupMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupMessageEntity _item;
        final Integer _tmpId;
        // Every column is tested with isNull first because getInt cannot report a SQL NULL. A row
        // whose chat id column is NULL yields an entity with a null chat id rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
        }
        final Integer _tmpSendBy;
        if (_cursor.isNull(_cursorIndexOfSendBy)) {
          _tmpSendBy = null;
        } else {
          _tmpSendBy = _cursor.getInt(_cursorIndexOfSendBy);
        }
        final String _tmpMsgTo;
        if (_cursor.isNull(_cursorIndexOfMsgTo)) {
          _tmpMsgTo = null;
        } else {
          _tmpMsgTo = _cursor.getString(_cursorIndexOfMsgTo);
        }
        final String _tmpDataRead;
        if (_cursor.isNull(_cursorIndexOfDataRead)) {
          _tmpDataRead = null;
        } else {
          _tmpDataRead = _cursor.getString(_cursorIndexOfDataRead);
        }
        final String _tmpDataSend;
        if (_cursor.isNull(_cursorIndexOfDataSend)) {
          _tmpDataSend = null;
        } else {
          _tmpDataSend = _cursor.getString(_cursorIndexOfDataSend);
        }
        final String _tmpDataType;
        if (_cursor.isNull(_cursorIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
        }
        // Constructor arguments follow the same order as the seven column lookups above.
        _item = new GroupMessageEntity(_tmpId,_tmpChatId,_tmpSendBy,_tmpMsgTo,_tmpDataRead,_tmpDataSend,_tmpDataType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit path, including a failed column lookup, so the cursor is closed and the
      // pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupMessageEntity> findRecordsByIdCopy(final int id) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As above, a missing column throws here before the loop starts, and the finally block still
      // closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfSendBy = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfMsgTo = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfDataRead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfDataSend = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      // Sized from the cursor's row count, so no matches give an empty list.
      final List<GroupMessageEntity> _result = new ArrayList<GroupMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupMessageEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
        }
        final Integer _tmpSendBy;
        if (_cursor.isNull(_cursorIndexOfSendBy)) {
          _tmpSendBy = null;
        } else {
          _tmpSendBy = _cursor.getInt(_cursorIndexOfSendBy);
        }
        final String _tmpMsgTo;
        if (_cursor.isNull(_cursorIndexOfMsgTo)) {
          _tmpMsgTo = null;
        } else {
          _tmpMsgTo = _cursor.getString(_cursorIndexOfMsgTo);
        }
        final String _tmpDataRead;
        if (_cursor.isNull(_cursorIndexOfDataRead)) {
          _tmpDataRead = null;
        } else {
          _tmpDataRead = _cursor.getString(_cursorIndexOfDataRead);
        }
        final String _tmpDataSend;
        if (_cursor.isNull(_cursorIndexOfDataSend)) {
          _tmpDataSend = null;
        } else {
          _tmpDataSend = _cursor.getString(_cursorIndexOfDataSend);
        }
        final String _tmpDataType;
        if (_cursor.isNull(_cursorIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
        }
        // Nulls read above pass straight into the entity; nothing is replaced with a default
        // value.
        _item = new GroupMessageEntity(_tmpId,_tmpChatId,_tmpSendBy,_tmpMsgTo,_tmpDataRead,_tmpDataSend,_tmpDataType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor first, then returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
