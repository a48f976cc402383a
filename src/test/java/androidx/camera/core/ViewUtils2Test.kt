/*
 * Builds an in-memory SQLite database with transport_contexts and events tables and calls
 * ViewUtils2().apply on it. It expects exactly one TransportContext, for the only context that has
 * events.
 */
package androidx.camera.core

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewUtils2Test {

    @Test
    fun onlyTransportContextsWithEventsAreLoadedOnce() {
        // create(null) opens an in-memory database that exists only for this test.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras BLOB)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)")
        // Context 1 has two events and context 2 has none. The single expected result shows that
        // contexts without events are left out and that two events do not load context 1 twice.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, NULL), (2, 'idle', 0, NULL)")
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1)")

        val contexts = ViewUtils2().apply(db) as List<*>

        assertEquals(1, contexts.size)
        val context = contexts[0] as TransportContext
        assertEquals("cct", context.backendName)
        // The stored priority 2 is expected to read back as Priority.HIGHEST.
        assertEquals(Priority.HIGHEST, context.priority)
    }
}
