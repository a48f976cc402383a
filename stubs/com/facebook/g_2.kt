// Stands for a shortened SDK class (com.facebook.g_2) that reads the transport contexts of a query's
// cursor (columns: _id, backend name, priority, extras) into a list.
package com.facebook

import android.database.Cursor
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

class g_2 : SQLiteEventStore.Function<Cursor, List<TransportContext>> {
    override fun apply(input: Cursor): List<TransportContext> {
        val contexts = ArrayList<TransportContext>()
        while (input.moveToNext()) {
            contexts.add(TransportContext(input.getString(1), Priority.values()[input.getInt(2)]))
        }
        return contexts
    }
}
