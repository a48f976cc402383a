// Stands for Firebase Performance's component registrar (com.google.firebase.perf.FirebasePerfRegistrar);
// a(container) builds the performance component.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static FirebasePerformance a(ComponentContainer container) {
        return new FirebasePerformance();
    }
}
