package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An update of a menu item's count; [updateActionType] 1 is an addition. */
class UpdateItemEventModel(
    @SerializedName("update_action_type")
    val updateActionType: Int? = null,
    /** Extra facts the server sends with the update, shown by the menu. */
    @SerializedName("additional_info")
    val additionalInfo: HashMap<String, String>? = null
) : Serializable
