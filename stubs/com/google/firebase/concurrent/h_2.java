// Stands for Firebase's DelegatingScheduledFuture under its shortened name: b_2 is the completer
// that sets its result or failure.
package com.google.firebase.concurrent;

import java.util.concurrent.CompletableFuture;

public final class h_2 {
    public static final class b_2 {
        public final CompletableFuture<Object> future = new CompletableFuture<>();

        public boolean set(Object value) {
            return future.complete(value);
        }

        public boolean setException(Throwable t) {
            return future.completeExceptionally(t);
        }
    }
}
