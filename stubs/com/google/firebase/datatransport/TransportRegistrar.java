// Stands for Firebase's data transport component registrar (com.google.firebase.datatransport.TransportRegistrar);
// a(container) gives the transport component: the data transport runtime (the TransportRuntime stand-in).
package com.google.firebase.datatransport;

import com.google.android.datatransport.runtime.s;
import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static s a(ComponentContainer container) {
        return s.a();
    }
}
