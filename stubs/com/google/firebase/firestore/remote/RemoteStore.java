// Stands for Firestore's remote store (com.google.firebase.firestore.remote.RemoteStore): f tells
// whether its network is on; d() restarts its streams.
package com.google.firebase.firestore.remote;

public final class RemoteStore {
    public boolean f;
    public int restarts;

    public void d() {
        restarts++;
    }
}
