// Stands for Firebase Performance's trace metric (com.google.firebase.perf.v1.TraceMetric) under its
// shortened name; b_2 is its builder: L sets when the trace started, M how long it ran (microseconds).
package com.google.firebase.perf.v1;

public final class j_2 {
    public static final class b_2 {
        public long clientStartTimeUs;
        public long durationUs;

        public b_2 L(long micros) {
            clientStartTimeUs = micros;
            return this;
        }

        public b_2 M(long micros) {
            durationUs = micros;
            return this;
        }
    }
}
