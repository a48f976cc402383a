// Stands for datatransport's work initializer under a shortened name (…scheduling.jobscheduling.n):
// d is the guard of its event store, whose f(section) runs a section while holding the store's
// lock; a() does its scheduling work (run inside such a section).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

class n(@JvmField val d: Guard, private val work: Runnable) {
    fun a() = work.run()

    class Guard {
        fun f(section: Runnable) = synchronized(this) { section.run() }
    }
}
