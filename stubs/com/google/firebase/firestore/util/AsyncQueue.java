// Stands for Firestore's queue of its own work (com.google.firebase.firestore.util.AsyncQueue): b
// runs a task on its one worker thread, in order.
package com.google.firebase.firestore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncQueue {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void b(Runnable task) {
        worker.execute(task);
    }
}
