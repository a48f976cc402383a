// Stands for Firebase Performance's gauge manager (com.google.firebase.perf.session.gauges.GaugeManager):
// memoryGaugeCollector keeps the memory readings of a session; c(manager, sessionId, state) is its
// scheduled flush under the shortened name: the readings taken so far are drained into one gauge
// metric of that session and app state, kept in logged (no Firebase backend here).
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.d_2;
import java.util.ArrayList;
import java.util.List;

public final class GaugeManager {
    /** One flushed metric: the session's id, the app's state and the readings drained. */
    public static final class GaugeMetric {
        public final String sessionId;
        public final ApplicationProcessState state;
        public final List<d_2> memoryReadings;

        GaugeMetric(String sessionId, ApplicationProcessState state, List<d_2> memoryReadings) {
            this.sessionId = sessionId;
            this.state = state;
            this.memoryReadings = memoryReadings;
        }
    }

    public final a_2 memoryGaugeCollector = new a_2();
    public final List<GaugeMetric> logged = new ArrayList<>();

    public static void c(GaugeManager manager, String sessionId, ApplicationProcessState state) {
        manager.syncFlush(sessionId, state);
    }

    private synchronized void syncFlush(String sessionId, ApplicationProcessState state) {
        List<d_2> readings = new ArrayList<>();
        d_2 reading;
        while ((reading = memoryGaugeCollector.a.poll()) != null) {
            readings.add(reading);
        }
        logged.add(new GaugeMetric(sessionId, state, readings));
    }
}
