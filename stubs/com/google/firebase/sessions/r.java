// Stands for Firebase sessions' SessionEvent under its shortened name: the event's type, its
// session's id and when it happened (µs).
package com.google.firebase.sessions;

public final class r {
    public final String eventType;
    public final String sessionId;
    public final long eventTimestampUs;

    public r(String eventType, String sessionId, long eventTimestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.eventTimestampUs = eventTimestampUs;
    }
}
