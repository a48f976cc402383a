// Stands for Crashlytics' queue of reports to send (com.google.firebase.crashlytics.internal.send.ReportQueue)
// under its shortened name; h is the transport the reports go through.
package com.google.firebase.crashlytics.internal.send;

import com.google.android.datatransport.Transport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class c_2 {
    public final Transport<CrashlyticsReport> h;

    public c_2(Transport<CrashlyticsReport> h) {
        this.h = h;
    }
}
