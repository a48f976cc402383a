package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data of an "api_call_multi_action" action: the endpoint to call ([url]), what to send
 * ([body]) and how ([type], e.g. "POST"); [shouldNotUseV2] keeps the call on the first version of
 * the multi-action flow.
 */
class APICallMultiActionData(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("should_not_use_v2")
    val shouldNotUseV2: Boolean? = null
) : Serializable
