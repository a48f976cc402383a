// Stands for Firebase Performance's pending event (com.google.firebase.perf.transport.PendingPerfEvent)
// under its shortened name: a metric (a) waiting to be logged, with the app's state (b) when it was taken.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;

public final class b {
    public final Object a;
    public final ApplicationProcessState b;

    public b(Object metric, ApplicationProcessState state) {
        this.a = metric;
        this.b = state;
    }
}
