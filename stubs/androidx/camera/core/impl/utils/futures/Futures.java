// Stands for CameraX's future helpers (androidx.camera.core.impl.utils.futures.Futures): g hands a
// future's outcome (its value, failure or cancellation) to a completer on the executor. Only the
// non-propagating form is called (propagateCancellation false): cancelling the completer's future
// leaves the source running.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {
    private Futures() {}

    public static <V> void g(boolean propagateCancellation, ListenableFuture<? extends V> future,
            CallbackToFutureAdapter.Completer<V> completer, Executor executor) {
        Objects.requireNonNull(future);
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
    }
}
