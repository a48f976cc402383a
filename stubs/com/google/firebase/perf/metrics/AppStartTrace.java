// Stands for Firebase Performance's app start trace (com.google.firebase.perf.metrics.AppStartTrace)
// under its shortened members: b the transport manager, c() when the app started, e the app start
// metric being built, o when the first screen was drawn (null until then), e(builder) logs the metric.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.d;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.j_2;

public class AppStartTrace {
    public final d b;
    public final j_2.b_2 e = new j_2.b_2();
    public Timer o;
    private final Timer start;

    public AppStartTrace(d transportManager, Timer start) {
        this.b = transportManager;
        this.start = start;
    }

    public Timer c() {
        return start;
    }

    public void e(j_2.b_2 builder) {
        b.d(builder, ApplicationProcessState.FOREGROUND_BACKGROUND);
    }
}
