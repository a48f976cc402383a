// Stands for AppsFlyer's internal task (com.appsflyer.internal.AFc1sSDK): a(task) runs its step, b(task) runs it again, c(task) runs it when posted to the main thread.
package com.appsflyer.internal;

public final class AFc1sSDK {
    private final Runnable step;

    public AFc1sSDK(Runnable step) {
        this.step = step;
    }

    public static void a(AFc1sSDK task) {
        task.step.run();
    }

    /** Runs the task's step when it is posted again (its retry). */
    public static void b(AFc1sSDK task) {
        task.step.run();
    }

    public static void c(AFc1sSDK task) {
        task.step.run();
    }
}
