package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** What the confirm-location screen asks its host to do. */
sealed class AddressActionModel {
    /** Update the address through the add-address form's [addAddressModel] ([type] names the action). */
    class AddressUpdateAction(val type: String, val addAddressModel: Serializable?) : AddressActionModel()

    /** The user's location was picked. */
    class LocationSelectedAction(val zomatoLocation: ZomatoLocation?) : AddressActionModel()

    /** The user confirmed the location on the screen. */
    object ConfirmAction : AddressActionModel()
}
