// Stands for the Facebook SDK's on-device model manager (com.facebook.appevents.ml.ModelManager): no
// trained models are served here, so enabling it records that it is on, and predict labels a
// tap's text by the events it names. a_2 is the task of one use case (a: its name, d: its model's
// version, c: where its rule file lies), holding its model and rule file once both are loaded.
package com.facebook.appevents.ml

import com.facebook.appevents.internal.g_2
import java.io.File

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

    class a_2(@JvmField val a: String, @JvmField val c: String?, @JvmField val d: Int) {
        @JvmField
        var model: b_2? = null

        @JvmField
        var ruleFile: File? = null

        companion object a_3 {
            /** Copies the rule file at [uri] (a local path here; none is served) to [name] and hands the copy to [callback]. */
            @JvmStatic
            fun b(uri: String?, name: String, callback: g_2.a_2) {
                val source = File(uri ?: return)
                if (!source.exists()) return
                callback.a(source.copyTo(File(System.getProperty("java.io.tmpdir"), name), true))
            }
        }
    }
}
