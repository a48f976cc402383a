// Stands for the transport runtime's SynchronizationGuard
// (com.google.android.datatransport.runtime.synchronization): CriticalSection is work run while the
// event store is locked.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
