package com.zomato.android.zcommons.utils

/** Map helpers. */
object MapUtils {
    /** Copies every entry of [source] (none when null) into [target], keyed by its key's text. */
    @JvmStatic
    fun addAll(target: MutableMap<String, Any?>, source: Map<*, *>?) {
        source?.forEach { (key, value) -> target[key.toString()] = value }
    }
}
