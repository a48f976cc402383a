// Stands for the data transport's channel (com.google.android.datatransport.runtime.TransportImpl)
// sending to its destination a.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Transport;

public final class TransportImpl<T> implements Transport<T> {
    public final TransportContext a;

    public TransportImpl(TransportContext a) {
        this.a = a;
    }
}
