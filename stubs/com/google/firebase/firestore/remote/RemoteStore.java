// Stands for Firestore's remote store (com.google.firebase.firestore.remote.RemoteStore): f tells
// whether its network is on; d() restarts its streams; e tracks whether it is online (e.a).
package com.google.firebase.firestore.remote;

public final class RemoteStore {
    public boolean f;
    public int restarts;
    public final OnlineStateTracker e = new OnlineStateTracker();

    public void d() {
        restarts++;
    }
}
