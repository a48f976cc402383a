// Stands for the data transport's destination of events (com.google.android.datatransport.runtime.TransportContext):
// a backend and a priority; e is its copy with another priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportContext e(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
