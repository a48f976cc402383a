// Stands for a lambda class under a shortened name (…scheduling.jobscheduling.j_2) that here
// collects Firestore's garbage: get() runs the collector b on the local store a.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.p;
import java.util.function.Supplier;

public final class j_2 implements Supplier<p.c_2> {
    private final LocalStore a;
    private final p b;

    public j_2(LocalStore a, p b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public p.c_2 get() {
        return b.a(a);
    }
}
