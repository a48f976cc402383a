package com.zomato.library.locations.search.recyclerview.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A saved location in the location search; [actionsList] are the options its menu offers (edit, delete …). */
class LocationItemData(
    @SerializedName("actions")
    val actionsList: List<ButtonData>? = null,
    @SerializedName("location")
    val zomatoLocation: ZomatoLocation? = null,
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("delivers")
    val delivers: Boolean = false,
    /** Whether a location that does not deliver still shows as pinned, greyed out. */
    @SerializedName("show_pinned_address_disabled")
    val showPinnedAddressDisabled: Boolean? = null
) : Serializable {
    fun shouldShowPinnedAddressDisabled(): Boolean = showPinnedAddressDisabled == true
}
