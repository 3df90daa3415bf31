/*
 * Runs a single Room query keyed by an integer id and maps every result row to an IdiomEntity. The
 * id fills the statement's only argument. Three column indexes are resolved by name from the
 * cursor once, before any row is read, and each row then builds one entity from the integer and
 * two nullable string columns. The cursor and the pooled statement are released in finally, even
 * when mapping throws.
 */
package app.dao;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryDao implements IdiomDao {
    public final RoomDatabase database;

    public EntryDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed for this DAO, so the list is empty.
        return Collections.emptyList();
    }

    @Override
    public List<IdiomEntity> findById(final int idiomId) {
        // Decoded once without using the result; the query is decoded again below.
        StringDecoder.decode("", "");
        final String query = StringDecoder.decode("", "");
        // The second argument reserves one bind slot, matching the single bindLong call below.
        final RoomSQLiteQuery statement= RoomSQLiteQuery.acquire(query, 1);
        statement.bindLong(1, idiomId);
        // Room throws here if called inside a suspending transaction, where a blocking query is
        // not allowed.
        this.database.assertNotSuspendingTransaction();
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // used.
        final Cursor cursor= DBUtil.query(this.database, statement, false, null);
        try {
            // Each column is located by name; if the result set lacks one, getColumnIndexOrThrow
            // throws before any row is read.
            final int idIndex= CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int firstWordIndex= CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int secondWordIndex= CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final List<IdiomEntity> results= new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull checks keep SQL NULL as Java null instead of whatever getString would
                // return.
                final IdiomEntity entity= new IdiomEntity(cursor.getInt(idIndex), cursor.isNull(firstWordIndex) ? null : cursor.getString(firstWordIndex), cursor.isNull(secondWordIndex) ? null : cursor.getString(secondWordIndex));
                results.add(entity);
            }
            return results;
        } finally {
            // The statement is released after the cursor closes, returning it to Room's pool;
            // using it afterwards is not allowed.
            cursor.close();
            statement.release();
        }
    }
}
