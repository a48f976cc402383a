package com.zomato.library.locations.search.model

import java.io.Serializable

/** What the location search hands back once an address was added: the action taken ([addressAction]) and the address ([addressModel]). */
class AddAddressResult(
    val addressAction: String? = null,
    val addressModel: Serializable? = null,
) : Serializable
