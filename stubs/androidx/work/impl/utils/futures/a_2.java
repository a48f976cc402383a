// Stands for WorkManager's settable future (androidx.work.impl.utils.futures.SettableFuture) under its
// shortened name: j(value) completes it with the value, unless it is already done.
package androidx.work.impl.utils.futures;

public final class a_2<V> extends AbstractFuture<V> {
    public boolean j(Object value) {
        if (a != null) return false;
        a = value;
        return true;
    }
}
