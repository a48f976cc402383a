// Stands for WorkManager's settable future (androidx.work.impl.utils.futures.SettableFuture) under its
// shortened name: j(value) (and h(value)) completes it with the value, unless it is already done;
// j(future) completes it with the future's value once that is done (cancelled if the future fails).
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class a_2<V> extends AbstractFuture<V> {
    public boolean h(V value) {
        return j((Object) value);
    }

    public boolean j(ListenableFuture<? extends V> future) {
        if (a != null) return false;
        future.addListener(() -> {
            try {
                j((Object) future.get());
            } catch (Exception e) {
                cancel(false);
            }
        }, Runnable::run);
        return true;
    }

    public boolean j(Object value) {
        if (a != null) return false;
        a = value;
        return true;
    }
}
