package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A restaurant card's bottom container: the action its tap runs. */
class ResBottomContainer(@SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
