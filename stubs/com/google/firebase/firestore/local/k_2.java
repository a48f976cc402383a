// Stands for Firestore's index backfiller scheduler (com.google.firebase.firestore.local, shortened
// name): b is the scheduled task that start() begins.
package com.google.firebase.firestore.local;

public final class k_2 {
    /** A task run in the background once started. */
    public interface Task {
        void start();
    }

    public final Task b;

    public k_2(Task b) {
        this.b = b;
    }
}
