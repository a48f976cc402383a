package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The action data of the menu's offers sheet: the ids of the offers it lists. */
class OffersBottomSheetData(
    @Expose @SerializedName("offer_ids") val offerIdList: List<String>? = null
) : Serializable
