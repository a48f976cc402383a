// Stands for ExoPlayer's ListenerSet (com.google.android.exoplayer2.util.ListenerSet): an event that
// is sent to each of the set's listeners.
package com.google.android.exoplayer2.util

class ListenerSet<T> {
    /** An event that each listener gets. */
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    /** Told, for each listener, once an iteration of events is sent, with the flags of the events sent. */
    fun interface IterationFinishedEvent<T> {
        fun invoke(listener: T, flags: FlagSet)
    }
}
