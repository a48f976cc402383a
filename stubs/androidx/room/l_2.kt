// Stands for Room's auto-closer of a database under its shortened name (androidx.room.l_2): under
// the lock m, h says the database was opened by hand, i is the open database (null once closed)
// and j hears d() when it closes.
package androidx.room

import java.io.Closeable

class l_2(@JvmField val j: OnClose) {
    @JvmField
    val m = Any()
    @JvmField
    var h = false
    @JvmField
    var i: Closeable? = null

    fun interface OnClose {
        fun d()
    }
}
