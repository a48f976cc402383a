// Stands for Firebase Performance's app state (com.google.firebase.perf.v1.ApplicationProcessState):
// whether the app was in the foreground, the background or both while a metric was collected.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
