package com.zomato.commons.helpers

/** Names of consumer tracking events. */
object ConsumerTrackingHelper {
    /** The event sent when a prompt of [type] is acted on, e.g. "location_prompt_tapped". */
    @JvmStatic
    fun getTrackingType(type: String?): String? = type?.let { "${it}_prompt_tapped" }
}
