// Stands for Firebase Performance's time point (com.google.firebase.perf.util.Timer): when it was
// made, in microseconds (a: wall clock, b: the monotonic clock that durations are measured on), and
// a() the time since.
package com.google.firebase.perf.util;

public final class Timer {
    public final long a = System.currentTimeMillis() * 1000;
    public final long b = System.nanoTime() / 1000;

    /** The microseconds since it was made (getDurationMicros, shortened). */
    public long a() {
        return System.nanoTime() / 1000 - b;
    }
}
