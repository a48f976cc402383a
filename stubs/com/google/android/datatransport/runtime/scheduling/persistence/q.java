// Stands for the Firebase transport runtime's SQLite event store
// (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) under its
// shortened name: a_2 is its Function, run on a database or on a query's cursor; d(count, reason,
// logSource) records events dropped, which dropped holds by reason and log source.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.HashMap;
import java.util.Map;

public final class q {
    public final Map<String, Long> dropped = new HashMap<>();

    public void d(int count, LogEventDropped.Reason reason, String logSource) {
        dropped.merge(reason + ":" + logSource, (long) count, Long::sum);
    }

    public interface a_2 {
        Object apply(Object input);
    }
}
