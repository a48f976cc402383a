// Stands for Firestore's sync engine (com.google.firebase.firestore.core.SyncEngine): m its user, k
// the waiters on pending writes by batch, a_5 the local store, b the remote store; h(changes, remote)
// hands changed documents to the views (here it keeps the last ones).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.auth.d_2;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.RemoteStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SyncEngine {
    public d_2 m;
    public final Map<Integer, List<TaskCompletionSource<Void>>> k = new HashMap<>();
    public final LocalStore a_5 = new LocalStore();
    public final RemoteStore b = new RemoteStore();
    public Map<?, ?> lastChanges;

    public SyncEngine(d_2 user) {
        this.m = user;
    }

    public void h(Map<?, ?> changes, Object remoteEvent) {
        lastChanges = changes;
    }
}
