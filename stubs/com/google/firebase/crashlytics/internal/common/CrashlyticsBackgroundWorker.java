// Stands for Crashlytics' background worker (com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker):
// a(task) runs the task on its one thread, in order.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsBackgroundWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void a(Runnable task) {
        executor.execute(task);
    }
}
