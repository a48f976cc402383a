// Stands for Crashlytics' controller (com.google.firebase.crashlytics.internal.common.CrashlyticsController):
// e is its background worker; it keeps the non-fatal errors recorded (nothing is sent from here).
package com.google.firebase.crashlytics.internal.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashlyticsController {
    public final CrashlyticsBackgroundWorker e = new CrashlyticsBackgroundWorker();
    public final List<Throwable> nonFatals = new CopyOnWriteArrayList<>();
}
