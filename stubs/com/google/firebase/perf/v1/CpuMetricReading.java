// Stands for Firebase Performance's CPU reading (com.google.firebase.perf.v1.CpuMetricReading): when
// it was read and the CPU time the process has used, in microseconds.
package com.google.firebase.perf.v1;

public final class CpuMetricReading {
    public final long clientTimeUs;
    public final long cpuTimeUs;

    public CpuMetricReading(long clientTimeUs, long cpuTimeUs) {
        this.clientTimeUs = clientTimeUs;
        this.cpuTimeUs = cpuTimeUs;
    }
}
