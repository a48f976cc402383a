package com.zomato.android.zcommons.data.apiaction

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** An action that makes a server call ([apiData]) whose view shows the call's state meanwhile. */
class ApiActionDataWithState(
    @SerializedName("api_data")
    val apiData: ApiCallActionData? = null,
    /** The button state to show once the call is made, and the one to go back to when it fails. */
    @SerializedName("success_state")
    val successState: String? = null,
    @SerializedName("failure_state")
    val failureState: String? = null
) : Serializable
