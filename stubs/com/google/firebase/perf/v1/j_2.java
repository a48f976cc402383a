// Stands for Firebase Performance's trace metric (com.google.firebase.perf.v1.TraceMetric) under its
// shortened name; b_2 is its builder: L sets when the trace started, M how long it ran (microseconds),
// C() builds the metric.
package com.google.firebase.perf.v1;

public final class j_2 {
    public final long clientStartTimeUs;
    public final long durationUs;

    public j_2(long clientStartTimeUs, long durationUs) {
        this.clientStartTimeUs = clientStartTimeUs;
        this.durationUs = durationUs;
    }

    public static final class b_2 {
        public long clientStartTimeUs;
        public long durationUs;

        public b_2 L(long micros) {
            clientStartTimeUs = micros;
            return this;
        }

        public j_2 C() {
            return new j_2(clientStartTimeUs, durationUs);
        }

        public b_2 M(long micros) {
            durationUs = micros;
            return this;
        }
    }
}
