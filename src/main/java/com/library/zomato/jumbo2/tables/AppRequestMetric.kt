package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/** One row of the app's request metrics: which request ran, how it ended and how long it took. */
class AppRequestMetric(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("response_code")
    val responseCode: Int? = null,
    @SerializedName("duration_ms")
    val durationMs: Long? = null
)
