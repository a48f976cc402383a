package com.zomato.chatsdk.chatuikit.helpers

object UiHelpers {
    /** The tracking params of a duration of [durationMillis]. */
    @JvmStatic
    fun durationParams(durationMillis: Long): Map<String, String> = mapOf("duration" to "$durationMillis")
}
