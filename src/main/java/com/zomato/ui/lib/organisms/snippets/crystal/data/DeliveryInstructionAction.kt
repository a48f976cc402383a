package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that opens the delivery instructions of the address [addressId]. */
class DeliveryInstructionAction(@SerializedName("address_id") val addressId: Int? = null) : Serializable
