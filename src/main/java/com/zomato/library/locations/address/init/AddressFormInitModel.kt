package com.zomato.library.locations.address.init

import java.io.Serializable

/** How the address form opens: the flow that opened it ([source], as tracked). */
class AddressFormInitModel(val source: String? = null) : Serializable
