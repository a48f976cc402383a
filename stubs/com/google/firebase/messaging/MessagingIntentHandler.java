// Stands for Firebase Messaging's intent handling (com.google.firebase.messaging.FcmBroadcastProcessor):
// handleIntent turns a received message intent's extras into a RemoteMessage and keeps it (last).
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class MessagingIntentHandler {
    public static volatile RemoteMessage last;

    public static void handleIntent(Intent intent) {
        if (intent == null) return;
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) data.put(key, value.toString());
            }
        }
        last = new RemoteMessage(data);
    }
}
