// Stands for Crashlytics' report JSON reader (com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform):
// an ObjectParser reads one object of a report.
package com.google.firebase.crashlytics.internal.model.serialization

import android.util.JsonReader

class CrashlyticsReportJsonTransform {
    interface ObjectParser<T> {
        fun parse(reader: JsonReader): T
    }
}
