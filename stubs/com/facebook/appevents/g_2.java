// Stands for the Facebook SDK's event queue (com.facebook.appevents.AppEventQueue) under its shortened
// name: a its log tag, b how many queued events trigger a send, c the queued events, d its timer
// thread, e the pending timed send, f the timed send itself; d(reason) sends the queued events
// (the stand-in sends them nowhere: it counts and drops them).
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

public final class g_2 {
    public static final String a = "com.facebook.appevents.AppEventQueue";
    public static final int b = 100;
    public static final AppEventCollection c = new AppEventCollection();
    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture<?> e;
    /** How many events were sent so far. */
    public static final AtomicInteger sent = new AtomicInteger();
    public static final Runnable f = () -> {
        e = null;
        d(FlushReason.TIMER);
    };

    public static synchronized void d(FlushReason reason) {
        for (r batch : c.a().values()) sent.addAndGet(batch.b().size());
    }
}
