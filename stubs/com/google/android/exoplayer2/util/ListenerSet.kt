// Stands for ExoPlayer's ListenerSet (com.google.android.exoplayer2.util.ListenerSet): an event that
// is sent to each of the set's listeners.
package com.google.android.exoplayer2.util

class ListenerSet<T> {
    /** An event that each listener gets. */
    fun interface Event<T> {
        fun invoke(listener: T)
    }
}
