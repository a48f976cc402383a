package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A block of a restaurant card; a tap runs its [clickAction]. */
class BlockContainerData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
