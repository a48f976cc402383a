// Stands for the Firebase transport runtime's record of dropped events
// (com.google.android.datatransport.runtime.firebase.transport.LogEventDropped): why events were dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason { MESSAGE_TOO_OLD, MAX_RETRIES_REACHED }
}
