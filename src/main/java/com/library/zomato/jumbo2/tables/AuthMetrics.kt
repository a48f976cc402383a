package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/** A row of the app_auth_metrics table: a step of signing in ([eventName]) and how it went ([status], [errorMessage]). */
class AuthMetrics(
    @SerializedName("event_name") val eventName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("error_message") val errorMessage: String? = null,
)
