// Stands for Firebase's deferred component value (com.google.firebase.inject.Deferred): its handler
// is handed the value's provider once the value is available.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
