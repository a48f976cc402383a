// Stands for Firestore's ThrottledForwardingExecutor (com.google.firebase.firestore.util) under its
// shortened name: b holds its free slots, one taken by each task it forwards and released when the
// task ends.
package com.google.firebase.firestore.util;

import java.util.concurrent.Semaphore;

public final class i {
    public final Semaphore b;

    public i(int maximumConcurrency) {
        this.b = new Semaphore(maximumConcurrency);
    }
}
