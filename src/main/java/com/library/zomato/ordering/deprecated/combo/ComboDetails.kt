package com.library.zomato.ordering.deprecated.combo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The details of a menu combo that a combo view model holds: its group tabs' colours by state. */
class ComboDetails : Serializable {
    @SerializedName("group_navigation_details")
    val groupNavigationDetails: GroupNavigationDetails? = null

    class GroupNavigationDetails(
        @SerializedName("checked_color") val checkedColor: ColorData? = null,
        @SerializedName("active") val active: ColorData? = null,
        @SerializedName("selected") val selected: ColorData? = null,
        @SerializedName("default") val default: ColorData? = null
    ) : Serializable
}
