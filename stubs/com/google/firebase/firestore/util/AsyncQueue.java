// Stands for Firestore's queue of its own work (com.google.firebase.firestore.util.AsyncQueue): b
// runs a task on its one worker thread, in order; d() checks that the caller is that thread. a_2 is
// a delayed task of the queue (its DelayedTask): a the work, b its schedule (null once done or
// cancelled), b() marks it done.
package com.google.firebase.firestore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncQueue {
    private volatile Thread workerThread;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirestoreWorker");
        workerThread = thread;
        return thread;
    });

    public void b(Runnable task) {
        worker.execute(task);
    }

    /** Fails unless it runs on the queue's worker thread. */
    public void d() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Not on the Firestore worker thread: " + Thread.currentThread().getName());
        }
    }

    public static final class a_2 {
        public final AsyncQueue this$0;
        public final Runnable a;
        public Future<?> b;

        public a_2(AsyncQueue queue, Runnable task) {
            this$0 = queue;
            a = task;
        }

        /** Marks the task done: it is no longer scheduled. */
        public void b() {
            b = null;
        }
    }
}
