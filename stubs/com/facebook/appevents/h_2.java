// Stands for the Facebook SDK's event store (com.facebook.appevents.AppEventStore) under its shortened
// name: a(key, events) keeps the batch's events for a later send (the stand-in keeps them in memory).
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class h_2 {
    public static final Map<AccessTokenAppIdPair, List<AppEvent>> persisted = new HashMap<>();

    public static synchronized void a(AccessTokenAppIdPair key, r events) {
        List<AppEvent> kept = persisted.get(key);
        if (kept == null) {
            kept = new ArrayList<>();
            persisted.put(key, kept);
        }
        kept.addAll(events.b());
    }
}
