package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server action's request to reload the dining restaurant page of [resId]. */
class RefreshResPageV2ActionData(
    @SerializedName("res_id") val resId: String? = null,
) : Serializable
