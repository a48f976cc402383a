// Stands for Firebase Performance's network metric helper (com.google.firebase.perf.network) under
// its shortened name: c logs a request's metric (here it is only marked as logged; nothing is sent).
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.b_2;

public final class h_2 {
    private h_2() {
    }

    public static void c(b_2 metric) {
        metric.logged = true;
    }
}
