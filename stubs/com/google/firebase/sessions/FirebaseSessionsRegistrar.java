// Stands for Firebase Sessions' component registrar (com.google.firebase.sessions.FirebaseSessionsRegistrar);
// c(container) builds the sessions component.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static FirebaseSessions c(ComponentContainer container) {
        return new FirebaseSessions();
    }
}
