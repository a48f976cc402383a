// Stands for WorkManager's foreground runnable (androidx.work.impl.utils.WorkForegroundRunnable) under its
// shortened name: a is the work's own future (cancelled when the work stops), d the worker whose a()
// gives its foreground info.
package androidx.work.impl.utils;

import androidx.work.impl.utils.futures.a_2;

public final class v {
    /** A worker: a() gives the foreground info it runs with. */
    public interface Worker {
        Object a();
    }

    public final a_2<Void> a = new a_2<>();
    public final Worker d;

    public v(Worker worker) {
        this.d = worker;
    }
}
