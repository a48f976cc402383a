// Stands for Firebase Performance's time point (com.google.firebase.perf.util.Timer): when it was
// made, in microseconds.
package com.google.firebase.perf.util;

public final class Timer {
    public final long micros = System.currentTimeMillis() * 1000;
}
