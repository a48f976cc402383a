package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The meta of widget B115 (a cart row's button), as the server sends it: what its tap runs. */
class BType115Meta(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
