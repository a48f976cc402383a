// Stands for Firebase Performance's network request metric builder
// (com.google.firebase.perf.metrics.NetworkRequestMetricBuilder) under its shortened name: j sets
// when the response completed (microseconds after the request started); logged tells it was sent.
package com.google.firebase.perf.metrics;

public final class b_2 {
    public long timeToResponseCompletedMicros = -1;
    public boolean logged;

    public b_2 j(long micros) {
        timeToResponseCompletedMicros = micros;
        return this;
    }
}
