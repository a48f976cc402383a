// Stands for the Facebook SDK's on-device model manager (com.facebook.appevents.ml.ModelManager): no
// trained models are served here, so enabling it records that it is on, and predict labels a
// tap's text by the events it names.
package com.facebook.appevents.ml

object ModelManager {
    @Volatile
    @JvmField
    var enabled = false

    enum class Task { MTML_APP_EVENT_PREDICTION }

    private val events = mapOf("buy" to "fb_mobile_purchase", "add to cart" to "fb_mobile_add_to_cart", "sign up" to "fb_mobile_complete_registration")

    /** One event per text of [texts] (with its [denses] row) for [task], "other" when it names none; null while off. */
    @JvmStatic
    fun predict(task: Task, denses: Array<FloatArray>, texts: Array<String>): Array<String>? {
        if (!enabled) return null
        return Array(texts.size) { i -> events.entries.firstOrNull { texts[i].contains(it.key) }?.value ?: "other" }
    }
}
