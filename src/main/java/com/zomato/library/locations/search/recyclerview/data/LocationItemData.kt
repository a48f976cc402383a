package com.zomato.library.locations.search.recyclerview.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A saved location in the location search; [actionsList] are the options its menu offers (edit, delete …). */
class LocationItemData(
    @SerializedName("actions")
    val actionsList: List<ButtonData>? = null
) : Serializable
