package com.zomato.android.zcommons.data.apiaction

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** An action that makes a server call ([apiData]) whose view shows the call's state meanwhile. */
class ApiActionDataWithState(
    @SerializedName("api_data")
    val apiData: ApiCallActionData? = null
) : Serializable
