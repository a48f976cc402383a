package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip the order-tracking page shows once (e.g. the share-order tour): its title. */
class TooltipData(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
