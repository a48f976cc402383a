// Stands for the shipped app's shortened names of the members of lifecycle's DispatchQueue (a
// class internal to lifecycle-runtime-ktx): d is its queue of runnables (private there, read here
// by reflection), a() is drainQueue().
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.lifecycle

import java.util.Queue

@Suppress("UNCHECKED_CAST")
internal val DispatchQueue.d: Queue<Runnable>
    get() = DispatchQueue::class.java.getDeclaredField("queue").apply { isAccessible = true }.get(this) as Queue<Runnable>

internal fun DispatchQueue.a() = drainQueue()
