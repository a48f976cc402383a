package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One item of the aerobar (the bar above the home tabs: a saved cart, a live order …); [id] names its kind. */
class AeroBarData(
    @SerializedName("id")
    val id: String? = null,
    /** The restaurant of a saved-cart item. */
    @SerializedName("res_id")
    val resID: String? = null
) : Serializable
