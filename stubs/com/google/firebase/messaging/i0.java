// Stands for Firebase Messaging's connection to its service (WithinAppServiceConnection) under its
// shortened name: a_2 is a request sent to the service, b the task that completes once it is handled.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class i0 {
    private i0() {}

    public static final class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
    }
}
