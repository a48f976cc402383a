package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/**
 * One row of the app's performance metrics: what was measured ([metricName]) on which screen and
 * how long it took; [isDebug] sends it as a debug event instead of a normal one.
 */
class AppPerfMetric(
    @SerializedName("metric_name")
    val metricName: String? = null,
    @SerializedName("screen")
    val screen: String? = null,
    @SerializedName("duration_ms")
    val durationMs: Long? = null,
    @SerializedName("is_debug")
    val isDebug: Boolean? = null
)
