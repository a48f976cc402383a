// Stands for Firebase sessions' SessionEvents under its shortened name: b is the session event
// encoder, whose a(event) writes the event as JSON.
package com.google.firebase.sessions;

import org.json.JSONException;
import org.json.JSONObject;

public final class s {
    public static final Encoder b = new Encoder();

    public static final class Encoder {
        public String a(r event) {
            try {
                return new JSONObject()
                        .put("event_type", event.eventType)
                        .put("session_id", event.sessionId)
                        .put("event_timestamp_us", event.eventTimestampUs)
                        .toString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
