// Stands for the Firebase transport runtime's SQLite event store
// (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore): Function is work
// run on a database or a cursor; tryWithCursor runs one on a cursor and closes it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

public class SQLiteEventStore {
    public interface Function<T, U> {
        U apply(T input);
    }

    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
