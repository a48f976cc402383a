// Stands for the Facebook SDK's events of one batch (com.facebook.appevents.SessionEventsState) under
// its shortened name: a(event) queues the event, b() hands over and clears the queued ones.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class r {
    private final List<AppEvent> events = new ArrayList<>();

    public synchronized void a(AppEvent event) {
        events.add(event);
    }

    public synchronized int c() {
        return events.size();
    }

    public synchronized List<AppEvent> b() {
        List<AppEvent> out = new ArrayList<>(events);
        events.clear();
        return out;
    }
}
