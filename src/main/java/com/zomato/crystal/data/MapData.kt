package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The order's map: the button that opens directions to the outlet or rider. */
class MapData(
    @SerializedName("directions_button")
    val directionsButton: ButtonData? = null
) : Serializable
