// Stands for Room's transaction executor (androidx.room.TransactionExecutor) under its shortened name:
// its tasks wait in [tasks] and run one after another on the executor it wraps; a() (its
// scheduleNext) hands the next waiting task to that executor.
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class a0 {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;

    public a0(Executor executor) {
        this.executor = executor;
    }

    public synchronized void a() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
