// Stands for the Facebook SDK's queued events (com.facebook.appevents.AppEventCollection): d(key)
// gives the key's batch (made on first use), c() counts the queued events, a() hands over all
// batches and clears them.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;

public final class AppEventCollection {
    private final HashMap<AccessTokenAppIdPair, r> batches = new HashMap<>();

    public synchronized r d(AccessTokenAppIdPair key) {
        r batch = batches.get(key);
        if (batch == null) {
            batch = new r();
            batches.put(key, batch);
        }
        return batch;
    }

    public synchronized int c() {
        int count = 0;
        for (r batch : batches.values()) count += batch.c();
        return count;
    }

    public synchronized Map<AccessTokenAppIdPair, r> a() {
        Map<AccessTokenAppIdPair, r> out = new HashMap<>(batches);
        batches.clear();
        return out;
    }
}
