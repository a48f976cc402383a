package com.zomato.dining.experiences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/** The header toolbar's actions: its icons and the toggle button at its right. */
data class NavigationActions(
    @Expose @SerializedName("icons") val icons: List<IconData>? = null,
    @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData? = null
) : Serializable
