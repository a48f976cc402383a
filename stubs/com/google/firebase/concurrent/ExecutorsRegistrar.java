// Stands for Firebase's shared executors (com.google.firebase.concurrent.ExecutorsRegistrar);
// c is its shared scheduled executor, made on first use.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> c = new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase Scheduler");
        thread.setDaemon(true);
        return thread;
    }));

    private ExecutorsRegistrar() {
    }
}
