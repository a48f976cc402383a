// Stands for Firebase Performance's CPU gauge (com.google.firebase.perf.session.gauges.CpuGaugeCollector)
// under its shortened name: c(timer) reads the CPU time the process has used, b keeps the readings.
package com.google.firebase.perf.session.gauges;

import android.os.Process;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class f_2 {
    public final ConcurrentLinkedQueue<CpuMetricReading> b = new ConcurrentLinkedQueue<>();

    public CpuMetricReading c(Timer timer) {
        if (timer == null) return null;
        return new CpuMetricReading(timer.a, Process.getElapsedCpuTime() * 1000);
    }
}
