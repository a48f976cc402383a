package com.zomato.library.locations.useraddress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

/** The server's answer to the user's saved addresses. */
class UserAddressesResponse(
    @SerializedName("addresses") @Expose val addresses: List<UserAddress>? = null,
    @SerializedName("user") @Expose val user: User? = null
) {
    /** The user's part: saved and shared addresses, preferred locations and display settings. */
    class User(
        @SerializedName("addresses") @Expose val addresses: List<UserAddress>? = null,
        @SerializedName("preferred_locations") @Expose val preferredLocations: List<ZomatoLocation>? = null,
        @SerializedName("pinned_address_config") @Expose val pinnedAddressConfig: PinnedAddressConfig? = null,
        @SerializedName("shared_addresses") @Expose val sharedAddresses: List<UserAddress>? = null,
        @SerializedName("no_of_addr_shown_initially") @Expose val noOfAddrShownInitially: Int? = null
    )
}
