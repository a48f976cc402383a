package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A click action sent by the server: its type names what to do and its data carries the
 * parameters for that type.
 */
open class ActionItemData(
    @SerializedName("type")
    @Expose
    var actionType: String? = null,
    @SerializedName("data")
    @Expose
    var actionData: Any? = null,
    /** An id of the interaction that the server asks the app to keep and send back later. */
    @SerializedName("interaction_id")
    @Expose
    var interactionId: String? = null
) : Serializable
