// Stands for Crashlytics' report JSON reader (com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform):
// an ObjectParser (a_2 its shortened name, read by c) reads one object of a report; g reads a report's file
// (its name and base64 contents), e a custom attribute (its key and value); a is the shared transform.
package com.google.firebase.crashlytics.internal.model.serialization

import android.util.Base64
import android.util.JsonReader
import com.google.firebase.crashlytics.internal.model.g_2

class CrashlyticsReportJsonTransform {
    interface ObjectParser<T> {
        fun parse(reader: JsonReader): T
    }

    interface a_2<T> {
        fun c(reader: JsonReader): T
    }

    companion object {
        @JvmField
        val a = CrashlyticsReportJsonTransform()

        @JvmStatic
        fun g(reader: JsonReader): g_2 {
            val builder = g_2.a_2()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "filename" -> builder.a = reader.nextString()
                    "contents" -> builder.b = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return builder.a()
        }

        @JvmStatic
        fun e(reader: JsonReader): Pair<String?, String?> {
            var key: String? = null
            var value: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "key" -> key = reader.nextString()
                    "value" -> value = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return Pair(key, value)
        }
    }
}
