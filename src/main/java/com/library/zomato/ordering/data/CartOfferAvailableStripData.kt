package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's strip that tells of an offer the user can have: its [title]; a tap runs [actionData]. */
class CartOfferAvailableStripData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val actionData: ActionItemData? = null,
) : UniversalRvData, Serializable
