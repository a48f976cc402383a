// Stands for the Facebook SDK's reason for sending the queued events (com.facebook.appevents.FlushReason).
package com.facebook.appevents;

public enum FlushReason {
    EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT
}
