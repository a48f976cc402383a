// Stands for Firestore's stored targets (com.google.firebase.firestore.local.TargetCache): e(data)
// stores the target's data, replacing what was stored under its id.
package com.google.firebase.firestore.local;

import java.util.concurrent.ConcurrentHashMap;

public final class TargetCache {
    public final ConcurrentHashMap<Integer, e1> stored = new ConcurrentHashMap<>();

    public void e(e1 data) {
        stored.put(data.b, data);
    }
}
