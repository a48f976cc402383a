// Stands for Firebase Performance's memory reading (com.google.firebase.perf.v1.AndroidMemoryReading)
// under its shortened name: when it was read and the memory in use, in kilobytes.
package com.google.firebase.perf.v1;

public final class d_2 {
    public final long clientTimeUs;
    public final long usedAppJavaHeapMemoryKb;

    public d_2(long clientTimeUs, long usedAppJavaHeapMemoryKb) {
        this.clientTimeUs = clientTimeUs;
        this.usedAppJavaHeapMemoryKb = usedAppJavaHeapMemoryKb;
    }
}
