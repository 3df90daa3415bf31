/*
 * Runs one Room query bound to an integer id and collects the first column of each result row as a
 * nullable string. The cursor and the pooled statement are released in finally, whether the loop
 * finishes or throws. An id that matches nothing yields an empty list, not null.
 */
package app.dao;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NameDao implements WordDao {
    public final RoomDatabase database;

    public NameDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    public static List<Class<?>> getRequiredConverters() {
        // The empty list tells callers no type converters are required.
        return Collections.emptyList();
    }

    @Override
    public List<String> findWordById(final int wordId) {
        // Decoded once without using the result; the query is decoded again below.
        StringDecoder.decode("", "");
        final String query = StringDecoder.decode("", "");
        // One argument slot is reserved for the id bound on the next line.
        final RoomSQLiteQuery statement= RoomSQLiteQuery.acquire(query, 1);
        statement.bindLong(1, wordId);
        this.database.assertNotSuspendingTransaction();
        // The cursor is neither copied nor cancellable, since false and null are passed.
        final Cursor cursor= DBUtil.query(this.database, statement, false, null);
        try {
            final List<String> results= new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is read by position, so the query must place the wanted value first;
                // SQL NULL is kept as a null list element.
                final String value= cursor.isNull(0) ? null : cursor.getString(0);
                results.add(value);
            }
            return results;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
