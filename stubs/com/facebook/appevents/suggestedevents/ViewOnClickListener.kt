// Stands for the Facebook SDK's suggested-events click listener
// (com.facebook.appevents.suggestedevents.ViewOnClickListener): the screen ([activityName]) whose
// taps it predicts events for; processPredictedResult logs a predicted event.
package com.facebook.appevents.suggestedevents

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class ViewOnClickListener(val activityName: String) {
    companion object {
        /** Logs [predictedEvent] for a tap on [buttonText], with the tap's [dense] features. */
        @JvmStatic
        fun processPredictedResult(predictedEvent: String, buttonText: String, dense: FloatArray) {
            val params = Bundle().apply {
                putString("_button_text", buttonText)
                putString("_dense", dense.joinToString(","))
            }
            AppEventsLogger(FacebookSdk.getApplicationContext(), null, null, null).a.d(params, predictedEvent)
        }
    }
}
