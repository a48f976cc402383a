// Stands for the Firebase transport runtime's SQLite event store
// (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) under its
// shortened name: a_2 is its Function, run on a database or on a query's cursor.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class q {
    private q() {}

    public interface a_2 {
        Object apply(Object input);
    }
}
