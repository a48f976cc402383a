// Stands for Firebase Performance's time point (com.google.firebase.perf.util.Timer): when it was
// made, in microseconds, and a() the time since.
package com.google.firebase.perf.util;

public final class Timer {
    public final long micros = System.currentTimeMillis() * 1000;

    /** The microseconds since it was made (getDurationMicros, shortened). */
    public long a() {
        return System.currentTimeMillis() * 1000 - micros;
    }
}
