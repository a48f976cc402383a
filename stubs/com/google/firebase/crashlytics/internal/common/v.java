// Stands for Crashlytics' task that records a non-fatal error (com.google.firebase.crashlytics.internal.common.v,
// its shortened name): the error, when and on which thread it was caught.
package com.google.firebase.crashlytics.internal.common;

public final class v implements Runnable {
    private final CrashlyticsController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;

    public v(CrashlyticsController controller, long timestamp, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.nonFatals.add(throwable);
    }
}
