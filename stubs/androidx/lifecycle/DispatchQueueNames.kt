// Stands for the shipped app's shortened names of the members of lifecycle's DispatchQueue: d is
// its queue of runnables (private in the library, read here by reflection), a() is drainQueue().
package androidx.lifecycle

import java.util.Queue

@Suppress("UNCHECKED_CAST")
val DispatchQueue.d: Queue<Runnable>
    get() = DispatchQueue::class.java.getDeclaredField("queue").apply { isAccessible = true }.get(this) as Queue<Runnable>

fun DispatchQueue.a() = drainQueue()
