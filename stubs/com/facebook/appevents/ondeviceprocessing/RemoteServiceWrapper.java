// Stands for the Facebook SDK's wrapper of the Facebook app's on-device service
// (com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper) under its shortened names: a is
// its single instance, b(type, applicationId, events) sends events of that kind for the app; the
// stand-in keeps what was sent (no Facebook app is on the device).
package com.facebook.appevents.ondeviceprocessing;

import com.facebook.appevents.AppEvent;
import java.util.ArrayList;
import java.util.List;

public final class RemoteServiceWrapper {
    public static final RemoteServiceWrapper a = new RemoteServiceWrapper();

    public enum EventType { MOBILE_APP_INSTALL, CUSTOM_APP_EVENTS }

    /** What was sent: (kind, application id, events), oldest first. */
    public final List<Object[]> sent = new ArrayList<>();

    public synchronized void b(EventType type, String applicationId, List<AppEvent> events) {
        sent.add(new Object[] {type, applicationId, new ArrayList<>(events)});
    }
}
