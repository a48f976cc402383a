// Stands for AppsFlyer's internal task (com.appsflyer.internal.AFc1sSDK): a(task) runs its step.
package com.appsflyer.internal;

public final class AFc1sSDK {
    private final Runnable step;

    public AFc1sSDK(Runnable step) {
        this.step = step;
    }

    public static void a(AFc1sSDK task) {
        task.step.run();
    }
}
