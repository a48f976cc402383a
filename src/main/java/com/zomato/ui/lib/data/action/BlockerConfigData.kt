package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which kind of blocker a page shows ([type]), its id and how long it stays shown once seen ([ttl]). */
class BlockerConfigData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("ttl")
    val ttl: Long? = null
) : Serializable
