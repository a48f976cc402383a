// Stands for Crashlytics' guarded task (com.google.firebase.crashlytics.internal.common.j_2, its
// shortened name): it runs its task on the worker.
package com.google.firebase.crashlytics.internal.common;

public final class j_2 implements Runnable {
    private final Runnable task;

    public j_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
