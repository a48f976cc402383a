// Stands for Firebase Messaging's received message (com.google.firebase.messaging.RemoteMessage):
// a2() is its data, key to value.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> a2() {
        return data;
    }
}
