package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action the server attaches to a button or snippet: its type and the data it carries. */
open class ActionItemData(
    @SerializedName("type") var actionType: String? = null,
    @SerializedName("data") var actionData: Any? = null
) : Serializable
