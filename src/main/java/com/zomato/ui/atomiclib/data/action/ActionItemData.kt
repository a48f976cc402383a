package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An action the server attaches to a view: its type names what to do, the data carries the
 * type's own model.
 */
class ActionItemData(
    @SerializedName("type")
    val actionType: String? = null,
    @SerializedName("data")
    val actionData: Any? = null
) : Serializable
