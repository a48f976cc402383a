// Stands for the Firebase transport runtime's SQLite event store
// (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore): Function is work
// run on a database or a cursor; tryWithCursor runs one on a cursor and closes it;
// recordLogEventDropped adds dropped events to the count kept per log source and reason; Metadata is
// one key and value stored with an event.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.HashMap;
import java.util.Map;

public class SQLiteEventStore {
    /** The dropped events' count by "logSource/reason". */
    public final Map<String, Long> droppedEvents = new HashMap<>();

    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        droppedEvents.merge(logSource + "/" + reason, count, Long::sum);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Metadata && key.equals(((Metadata) o).key) && value.equals(((Metadata) o).value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + value.hashCode();
        }
    }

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
