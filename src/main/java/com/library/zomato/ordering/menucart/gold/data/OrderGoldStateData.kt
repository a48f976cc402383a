package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The gold element's state for the order: what its snackbar and floating button show. */
class OrderGoldStateData(
    @SerializedName("state_data")
    val stateData: GoldElementData.State? = null
) : Serializable
