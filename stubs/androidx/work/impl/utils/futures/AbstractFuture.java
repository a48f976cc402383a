// Stands for WorkManager's future (androidx.work.impl.utils.futures.AbstractFuture): a holds its value
// once set (null while pending), a b_2 when it was cancelled; cancel(mayInterrupt) cancels a pending one.
package androidx.work.impl.utils.futures;

public abstract class AbstractFuture<V> {
    /** The value that a cancelled future holds. */
    public static final class b_2 {
        public final boolean a;

        public b_2(boolean wasInterrupted) {
            this.a = wasInterrupted;
        }
    }

    public volatile Object a;

    public boolean cancel(boolean mayInterruptIfRunning) {
        if (a != null) return false;
        a = new b_2(mayInterruptIfRunning);
        return true;
    }
}
