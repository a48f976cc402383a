// Stands for Firebase Messaging's proxy notification initializer (shortened t): run() makes Google
// Play services the notification delegate of the context's app when enabled (else drops it as
// delegate), marks "proxy_notification_initialized" in the messaging preferences, then completes c.
package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.content.Context;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class t implements Runnable {
    private final Context a;
    private final boolean b;
    private final TaskCompletionSource<Void> c;

    public t(Context context, boolean enabled, TaskCompletionSource<Void> source) {
        a = context;
        b = enabled;
        c = source;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = a.getSystemService(NotificationManager.class);
            if (b) {
                manager.setNotificationDelegate("com.google.android.gms");
            } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                manager.setNotificationDelegate(null);
            }
            a.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    .putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            c.trySetResult(null);
        }
    }
}
