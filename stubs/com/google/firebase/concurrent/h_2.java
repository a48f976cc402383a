// Stands for Firebase's DelegatingScheduledFuture under its shortened name: b_2 is the completer
// that sets its result or failure; j(v) completes the future itself with v, l(t) fails it, a_2 the completer handed to its
// repeating work (this$0: the future it fails).
package com.google.firebase.concurrent;

import java.util.concurrent.CompletableFuture;

public final class h_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean j(Object value) {
        return future.complete(value);
    }

    public boolean l(Throwable t) {
        return future.completeExceptionally(t);
    }

    public static final class a_2 {
        public final h_2 this$0;

        public a_2(h_2 future) {
            this.this$0 = future;
        }
    }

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
