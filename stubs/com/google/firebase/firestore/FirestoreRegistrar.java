// Stands for Firestore's component registrar (com.google.firebase.firestore.FirestoreRegistrar);
// a(container) builds the Firestore component.
package com.google.firebase.firestore;

import com.google.firebase.components.ComponentContainer;

public final class FirestoreRegistrar {
    private FirestoreRegistrar() {
    }

    public static FirestoreMultiDbComponent a(ComponentContainer container) {
        return new FirestoreMultiDbComponent();
    }
}
