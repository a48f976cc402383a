// Stands for the Facebook SDK's suggested-events history
// (com.facebook.appevents.suggestedevents.PredictionHistoryManager): the last event predicted for
// each tapped view's path.
package com.facebook.appevents.suggestedevents

import java.util.concurrent.ConcurrentHashMap

object PredictionHistoryManager {
    private val predictions = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun addPrediction(pathId: String, predictedEvent: String) {
        predictions[pathId] = predictedEvent
    }
}
