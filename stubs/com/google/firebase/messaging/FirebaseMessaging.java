// Stands for Firebase Messaging (com.google.firebase.messaging.FirebaseMessaging): a() gives the
// device's push token, which the run or test sets (token); none set throws as an unreachable
// server would. a is its Firebase app; g its auto-init setting (c: set by the app, null: the app's
// data-collection default), whose a() reads it once; i() starts a token sync (syncing) when no token is held;
// d is the app's context.
package com.google.firebase.messaging;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import java.io.IOException;

public final class FirebaseMessaging {
    public volatile String token;
    public volatile boolean syncing;
    public Context d;
    public final FirebaseApp a = new FirebaseApp();
    public final AutoInit g = new AutoInit(this);

    public static final class AutoInit {
        public final FirebaseMessaging this$0;
        public Boolean c;
        private boolean initialized;
        /** The setting that the app stores (null: none); a() reads it into c once. */
        public volatile Boolean stored;

        AutoInit(FirebaseMessaging messaging) {
            this.this$0 = messaging;
        }

        public synchronized void a() {
            if (initialized) return;
            c = stored;
            initialized = true;
        }
    }

    public void i() {
        if (token == null) syncing = true;
    }

    public String a() throws IOException {
        String current = token;
        if (current == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        return current;
    }
}
