// Stands for Firestore's queue of its own work (com.google.firebase.firestore.util.AsyncQueue): b
// runs a task on its one worker thread, in order; a(timer, delay, task) runs it there after delay ms
// (TimerId names what the delay is for); d() checks that the caller is that thread. a_2 is
// a delayed task of the queue (its DelayedTask): a the work, b its schedule (null once done or
// cancelled), b() marks it done.
package com.google.firebase.firestore.util;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AsyncQueue {
    private volatile Thread workerThread;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirestoreWorker");
        workerThread = thread;
        return thread;
    });

    public void b(Runnable task) {
        worker.execute(task);
    }

    public a_2 a(TimerId timerId, long delayMs, Runnable task) {
        a_2 delayed = new a_2(this, task);
        delayed.b = worker.schedule(() -> {
            delayed.b();
            task.run();
        }, delayMs, TimeUnit.MILLISECONDS);
        return delayed;
    }

    public enum TimerId { HEALTH_CHECK_TIMEOUT, GARBAGE_COLLECTION }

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
