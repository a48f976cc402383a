// Stands for WorkManager's worker runner (androidx.work.impl.WorkerRunner): resultFuture is the future
// of the work's result (a settable future, a_2), cancelled when the work is stopped.
package androidx.work.impl;

import androidx.work.impl.utils.futures.a_2;

public final class WorkerRunner {
    public final a_2<Object> resultFuture = new a_2<>();
}
