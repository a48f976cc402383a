package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which kind of blocker a page shows ([type]) and its id. */
class BlockerConfigData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Serializable
