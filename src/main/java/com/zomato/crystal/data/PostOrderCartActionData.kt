package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that changes a placed order's cart; the address picked for it is filled in before it runs. */
class PostOrderCartActionData(
    @SerializedName("address_id")
    var addressId: Int? = null
) : Serializable
