// Stands for the Facebook SDK's app-events logger (com.facebook.appevents.AppEventsLogger) and its
// implementation [a]; events are sent nowhere.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class AppEventsLogger(context: Context, applicationId: String?, accessToken: Any?, activityName: String?) {
    @JvmField
    val a = Impl()

    class Impl {
        /** Logs [eventName] with its [parameters]: sends nothing. */
        fun d(parameters: Bundle?, eventName: String) = Unit
    }

    /** When queued events are sent: on the SDK's own triggers, or only when the app asks. */
    enum class FlushBehavior { AUTO, EXPLICIT_ONLY }
}
