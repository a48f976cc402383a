// Stands for Room's AutoCloser (androidx.room.d_2, its shortened name): the lock (d) guarding
// its state, the time of the last release of a reference (h, uptime ms), the idle time after
// which the database closes (e, ms), the count of references in use (g), the callback run just
// before the close (c) and the open database (i; null once closed); the executor (f) that runs
// its close task (l, the app's m0 case 1).
package androidx.room

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.Executor

class d_2(@JvmField val e: Long, @JvmField val f: Executor) {
    @JvmField val d = Any()
    @JvmField var h: Long = 0L
    @JvmField var g: Int = 0
    @JvmField var c: Runnable? = null
    @JvmField var i: SQLiteDatabase? = null
    @JvmField val l: Runnable = androidx.camera.core.m0(this, 1)
}
