// Stands for Firebase Sessions' component registrar (com.google.firebase.sessions.FirebaseSessionsRegistrar);
// c(container) builds the sessions component; f does the same from its shortened container.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static FirebaseSessions c(ComponentContainer container) {
        return new FirebaseSessions();
    }

    public static FirebaseSessions f(com.google.firebase.components.s container) {
        return c(container);
    }
}
