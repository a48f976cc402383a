// Stands for Firebase Performance's transport manager (com.google.firebase.perf.transport.TransportManager)
// under its shortened name: d(metric, state) logs a metric with the app's state; no Firebase backend
// runs here, so the logged ones are kept, in order, in [logged] (c(metric, state) a built trace metric); rateLimiter and isForegroundState (DeferredTask).
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import java.util.ArrayList;
import java.util.List;

public final class d {
    public final List<b> logged = new ArrayList<>();
    /** Its trace and network rate limiter, and whether the app is in the foreground. */
    public final RateLimiter rateLimiter = new RateLimiter();
    public boolean isForegroundState;

    public synchronized void c(com.google.firebase.perf.v1.j_2 metric, ApplicationProcessState state) {
        logged.add(new b(metric, state));
    }

    public synchronized void d(Object metric, ApplicationProcessState state) {
        logged.add(new b(metric, state));
    }
}
