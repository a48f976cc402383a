// Stands for the transport runtime's ClientHealthMetricsStore under its shortened name: b() loads the
// client's health metrics (its dropped-event counts).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface c_2 {
    Object b();
}
