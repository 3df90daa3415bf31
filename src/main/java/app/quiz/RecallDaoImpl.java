/*
 * Runs one Room query with a single integer argument and maps each returned row into a
 * QuestionAnswer, collecting them in a list. The constructor stores the RoomDatabase that findById
 * queries, and the SQL text and column names come from StringDecoder. Each call acquires a pooled
 * statement and opens a cursor, and a finally block closes and releases both, whether the mapping
 * finishes or throws.
 */
package app.quiz;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecallDaoImpl implements QuestionAnswerDao {
  public final RoomDatabase db;

  public RecallDaoImpl(RoomDatabase __db) {
    this.db = __db;
  }

  /**
   * No type converters are needed, so Room gets an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<QuestionAnswer> findById(final int id) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    // The pooled statement is sized for one bind argument and must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Room bind indices start at 1, so the id fills the only slot.
    _statement.bindLong(_argIndex, id);
    // Fails fast if called inside a coroutine-based transaction, where this blocking query must
    // not run.
    db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop, and getColumnIndexOrThrow throws if a
      // column is absent from the result.
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfAnswerCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfAnswerIncorrect = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      // The list is presized to the row count, so zero rows give an empty list, not null.
      final List<QuestionAnswer> _result = new ArrayList<QuestionAnswer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionAnswer _item;
        final int _tmpQid;
        // The id column is read without a null check, unlike the three string columns below.
        _tmpQid = _cursor.getInt(_cursorIndexOfQid);
        final String _tmpQuestion;
        // The isNull checks keep SQL NULL as a Java null in the QuestionAnswer.
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpAnswer_correct;
        if (_cursor.isNull(_cursorIndexOfAnswerCorrect)) {
          _tmpAnswer_correct = null;
        } else {
          _tmpAnswer_correct = _cursor.getString(_cursorIndexOfAnswerCorrect);
        }
        final String _tmpAnswer_incorrect;
        if (_cursor.isNull(_cursorIndexOfAnswerIncorrect)) {
          _tmpAnswer_incorrect = null;
        } else {
          _tmpAnswer_incorrect = _cursor.getString(_cursorIndexOfAnswerIncorrect);
        }
        _item = new QuestionAnswer(_tmpQid, _tmpQuestion, _tmpAnswer_correct, _tmpAnswer_incorrect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
