// Stands for the Facebook SDK's suggested-events feature extractor
// (com.facebook.appevents.suggestedevents.FeatureExtractor): the numbers and the text that the
// event model reads for a tapped view.
package com.facebook.appevents.suggestedevents

import org.json.JSONObject

object FeatureExtractor {
    /** The tapped view's length of text, count of child views and whether it is clickable; null for an empty view tree. */
    @JvmStatic
    fun getDenseFeatures(viewTree: JSONObject, appName: String): FloatArray? {
        if (viewTree.length() == 0) return null
        val children = viewTree.optJSONArray("childviews")?.length() ?: 0
        return floatArrayOf(viewTree.optString("text").length.toFloat(), children.toFloat(), if (viewTree.optBoolean("is_clickable")) 1f else 0f)
    }

    /** The model's text input: the app, the screen and the button's text, in lower case. */
    @JvmStatic
    fun getTextFeature(buttonText: String, activityName: String, appName: String): String =
        "$appName | $activityName, $buttonText".lowercase()
}
