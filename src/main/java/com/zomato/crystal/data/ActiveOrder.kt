package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One of the user's live orders, as the order switcher lists it. */
class ActiveOrder(
    @SerializedName("tab_id")
    val tabId: String? = null,
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
