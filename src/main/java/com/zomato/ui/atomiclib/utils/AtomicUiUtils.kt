package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.net.Uri

/** UI helpers of the kit's screens. */
object AtomicUiUtils {
    /** Closes [activity] unless it is already closing. */
    @JvmStatic
    fun finishActivity(activity: Activity?) {
        if (activity != null && !activity.isFinishing) activity.finish()
    }

    /** [query] ("a=1&b=2") with [params] added (each key once, encoded); null when there is nothing. */
    @JvmStatic
    fun appendQueryParams(query: String?, params: Map<String, String>): String? {
        val builder = Uri.Builder().encodedQuery(query?.takeIf { it.isNotEmpty() })
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().encodedQuery
    }
}
