// Stands for Firebase Messaging (com.google.firebase.messaging.FirebaseMessaging): a() gives the
// device's push token, which the run or test sets (token); none set throws as an unreachable
// server would.
package com.google.firebase.messaging;

import java.io.IOException;

public final class FirebaseMessaging {
    public volatile String token;

    public String a() throws IOException {
        String current = token;
        if (current == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        return current;
    }
}
