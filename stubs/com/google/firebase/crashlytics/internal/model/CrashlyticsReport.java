// Stands for Crashlytics' crash report (com.google.firebase.crashlytics.internal.model.CrashlyticsReport).
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
}
