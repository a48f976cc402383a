// Stands for Firebase Performance's memory gauge (com.google.firebase.perf.session.gauges.MemoryGaugeCollector)
// under its shortened name: b(timer) reads the memory in use, a keeps the readings.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.d_2;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class a_2 {
    public final ConcurrentLinkedQueue<d_2> a = new ConcurrentLinkedQueue<>();

    public d_2 b(Timer timer) {
        if (timer == null) return null;
        Runtime runtime = Runtime.getRuntime();
        return new d_2(timer.a, (runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }
}
